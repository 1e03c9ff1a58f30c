import java.awt.Graphics2D;
import java.awt.Image;

public class Sprite {
	private Image image; // image drawn by this sprite

	/**
	 * Constructor
	 * 
	 * @param image to draw
	 */
	public Sprite(Image image) {
		this.image = image;
	}

	/**
	 * Draws the image with its top-left corner at x and y
	 * 
	 * @param g object of Graphics2D
	 * @param x axis
	 * @param y axis
	 */
	public void draw(Graphics2D g, int x, int y) {
		g.drawImage(image, x, y, null);
	}
}
