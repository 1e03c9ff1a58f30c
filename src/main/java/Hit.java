public class Hit extends Entity {
	private int state = 0; // holds the state of object
	private Game game; // game (board) which the object will be applied

	/**
	 * Constructor
	 *
	 * @param game which the object is created
	 * @param x axis
	 * @param y axis
	 */
	public Hit(Game game, int x, int y) {
		// An empty direction and part 0 give the path "sprites/hit0.png".
		super("hit", x, y, "", 0); // Entity constructor
		this.game = game;
	}
}
