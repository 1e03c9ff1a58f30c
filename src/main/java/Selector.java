public class Selector extends Entity {

	/**
	 * Selector Constructor, on the top-left cell of the player's grid
	 * 
	 * @param game which the selector moves on
	 */
	public Selector(Game game) {
		// An empty direction and part 0 give the path "sprites/selector0.png".
		super("selector", 10, 10, "", 0); // Entity constructor
	}

	/**
	 * moves the selector on the x axis
	 * 
	 * @param dx pixels to move
	 */
	public void moveX(int dx) {
		x += dx;
	}

	/**
	 * moves the selector on the y axis
	 * 
	 * @param dy pixels to move
	 */
	public void moveY(int dy) {
		y += dy;
	}

	/**
	 * sets selector's x coordinate
	 * 
	 * @param x (axis)
	 */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * sets selector's y coordinate
	 * 
	 * @param y (axis)
	 */
	public void setY(int y) {
		this.y = y;
	}
}
