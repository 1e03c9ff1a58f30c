import java.awt.Graphics2D;

public abstract class Entity {
	protected double x;
	protected double y;	
	protected Sprite sprite; // Object of Sprite containing image
	protected String dir; // Direction of Entity (for ships)
	
	/**
	 * Constructor
	 * 
	 * @param ref of image
	 * @param x axis
	 * @param y axis
	 * @param direction of entity
	 * @param number of image part
	 */
	public Entity(String ref, int x, int y, String direction,
			int number) {
		this.x = x;
		this.y = y;
		this.dir = direction; // direction
		// Path is "sprites/" + ref + direction + number + ".png", so ref "hit", direction "" and
		// number 0 load "sprites/hit0.png".
		this.sprite = SpriteStore.get().getSprite(
				"sprites/" + ref + direction + number + ".png");
	}
	
	/**
	 * gets object's position on x axis
	 * 
	 * @return x axis position
	 */
	public int getX() {
		// The cast truncates toward zero, so 3.9 reads as 3; draw truncates the same way.
		return (int) x;
	}

	/**
	 * gets object's position on y axis
	 * 
	 * @return y axis position
	 */
	public int getY() {
		return (int) y;
	}
	
	/**
	 * Draws image which includes sprite and coordinates x and y
	 * @param g object of Graphics2D
	 */
	public void draw(Graphics2D g) {
		sprite.draw(g, (int)x, (int)y);
	}
}
