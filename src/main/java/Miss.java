public class Miss extends Entity{
	private int state = 0; // holds the state of object
	private Game game; // game (board) which the object will be applied
	/**
	 * Constructor
	 * 
	 * @param game which the object is created
	 * @param x axis 
	 * @param y axis
	 */
	public Miss(Game game, int x, int y) {
		// An empty direction and part 0 give the path "sprites/miss0.png".
		super("miss", x, y, "", 0); // Entity Constructor
		this.game = game;
	}
}
