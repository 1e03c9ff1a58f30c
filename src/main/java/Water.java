public class Water extends Entity {
	private Game game; // board which the object will be applied

/**
 * Water Constructor
 * 
 * @param game
 * @param ref of image
 * @param x axis
 * @param y axis
 */
	public Water(Game game, String ref, int x, int y) {
		// An empty direction and part 0 give "sprites/" + ref + "0.png".
		super(ref, x, y, "", 0); // Entity constructor
		this.game = game;
	}

}
