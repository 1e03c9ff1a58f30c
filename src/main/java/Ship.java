import java.awt.Graphics2D;

public class Ship extends Entity {
	private Game game; // board of the game which the object lives
	private boolean vertical; // true if the ship was created vertical
	private String name; // name of the object, used to load image
	private int part; // part (number) of the object, used to load image
	private boolean isAlive; // whether the object is still counted 
		// by collision detection

	/**
	 * Ship Constructor
	 * 
	 * @param game
	 * @param ref of image
	 * @param x axis
	 * @param y axis
	 * @param dir
	 * @param number of image part
	 */
	public Ship(Game game, String ref, int x, int y, String dir, int number) {
		super(ref, x, y, dir, number); // Entity constructor
		this.game = game;
		this.name = ref;
		this.part = number;
		// Only an exact, case-sensitive "V" marks the ship vertical. This is fixed here, and
		// setDir never changes it. A null dir throws here.
		if (dir.equals("V"))
			this.vertical = true;
		else
			this.vertical = false;
		isAlive = true;
	}

	 /**
	  * sets object's x coordinate
	  * 
	  * @param x (axis)
	  */
	public void setX(int x) {
		this.x = x;
	}

	/**
	 * sets object's y coordinate
	 * 
	 * @param y (axis)
	 */
	public void setY(int y) {
		this.y = y;
	}

	/**
	 * sets the direction of object and loads proper image
	 * 
	 * @param direction
	 */
	public void setDir(String direction) {
		this.dir = direction;
		// Rebuilds the path from the stored name and part, so name "a", direction "V" and part 2
		// load "sprites/aV2.png".
		this.sprite = SpriteStore.get().getSprite(
				"sprites/" + name + dir + part + ".png");
	}

	/**
	 * Is Ship Vertical?
	 * 
	 * @return answer in boolean
	 */
	public boolean isVert() {
		return vertical;
	}

	/**
	 * lets everybody to know if this object is alive
	 * or shouldn't be counted by collision detection
	 * 
	 * @return state in boolean
	 */
	public boolean isAlive() {
		return isAlive;
	}

	/**
	 * sets whether object is alive or shouldn't be 
	 * counted by collision detection
	 * 
	 * @param state 
	 */
	public void setIsAlive(boolean state) {
		isAlive = state;
	}

	/**
	 * draws ship using given Graphics context
	 * 
	 * @param g
	 *            of Canvas
	 *            
	 * @param x axis
	 * 
	 * @param y axis
	 */
	public void draw(Graphics2D g, int x, int y) {
		// Draws at the given coordinates, ignoring the stored x and y.
		sprite.draw(g, x, y);
	}
}
