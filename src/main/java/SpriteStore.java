import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import javax.imageio.ImageIO;

public class SpriteStore {
	private static SpriteStore single = new SpriteStore(); // the one shared store
	private HashMap<String, Sprite> sprites = new HashMap<String, Sprite>(); // loaded sprites by ref

	/**
	 * gets the one shared store
	 * 
	 * @return the store
	 */
	public static SpriteStore get() {
		return single;
	}

	/**
	 * Loads the image at ref from the classpath once, and gives back the same Sprite after that
	 * 
	 * @param ref path of the image, as "sprites/hit0.png"
	 * @return sprite of the image
	 */
	public Sprite getSprite(String ref) {
		Sprite sprite = sprites.get(ref);
		if (sprite == null) {
			URL url = SpriteStore.class.getResource(ref);
			if (url == null) {
				throw new RuntimeException("Resource not found: " + ref);
			}
			try {
				sprite = new Sprite(ImageIO.read(url));
			} catch (IOException e) {
				throw new RuntimeException("Cannot read: " + ref, e);
			}
			sprites.put(ref, sprite);
		}
		return sprite;
	}
}
