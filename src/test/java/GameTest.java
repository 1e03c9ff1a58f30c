/*
 * Runs the real Game on a daemon thread and plays it through the canvas's key listeners, its combo
 * boxes and its option dialogs, then checks the grids, selector, labels and screen pixels the game
 * keeps. Most tests begin with start or startAttack, and the helpers turn grid cells into selector
 * pixels: column c and row r sit at x = 10 + 30c, y = 10 + 30r on the player's grid and at y = 330
 * + 30r on the enemy grid. As these tests read the hit grids, 0 is water, 1 a miss, 2 a ship and 3
 * a hit ship. Waits that expect a change poll through waitFor, and stop ends the loop and closes
 * the window after each test.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

/**
 * Drives the real Game as a player does: key presses to the canvas's own key listener, choices in
 * its combo boxes and answers in its dialogs, reading the results where the game keeps them.
 */
public class GameTest {
	/**
	 * SHIPS are the combo-box item texts indexed by ship type 0 to 4, LABELS the status label
	 * texts in the same order, and LENGTHS the cells per type, 17 in all, the total that the
	 * counts of 2s and 3s below rely on.
	 */
	private static final String[] SHIPS = {"Patrol Boat", "Cruiser", "Submarine", "Battleship", "Carrier"};
	private static final String[] LABELS = {"Patrol boat", "Cruiser", "Submarine", "Battleship", "Carrier"};
	private static final int[] LENGTHS = {2, 3, 3, 4, 5};
	/**
	 * Besides running the game, its stack trace is read by attach and pane to see where the game
	 * is waiting.
	 */
	private Thread thread; // thread that runs the game loop
	private Game game;

	// Job 1
	@Test
	public void startShowsSplashThenPlacementMenuAndWaterGrids() throws Exception {
		launch(() -> Game.main(new String[0]));
		JOptionPane splash = pane("");
		// A COMPLETE load status shows the splash image was actually found and decoded.
		assertEquals(MediaTracker.COMPLETE, ((ImageIcon) splash.getIcon()).getImageLoadStatus());
		answer(splash, JOptionPane.OK_OPTION);
		attach();
		assertTrue(box("Patrol Boat").isShowing() && box("Vertical").isShowing());
		// The first status label stays hidden while ships are placed; confirm(true) waits for it
		// to show as the sign of the attack stage.
		assertFalse(label(0).isShowing());
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				assertTrue(game.myGrid[r][c] instanceof Water && game.hisGrid[r][c] instanceof Water);
				assertEquals(0, game.myHitGrid[r][c] + game.hisHitGrid[r][c]);
			}
		}
		assertEquals(10, game.selector.getX());
		assertEquals(10, game.selector.getY());
		// The water colour comes from the sprite file at (15, 15); the robot then expects the
		// orange border 5 px inside the canvas, water on the player's grid at (55, 55) and water
		// 320 px lower on the enemy grid.
		Color water = new Color(ImageIO.read(new File("sprites/water0.png")).getRGB(15, 15));
		Robot robot = new Robot();
		waitFor(() -> {
			Point p = game.getLocationOnScreen();
			return robot.getPixelColor(p.x + 5, p.y + 5).equals(Color.orange)
					&& robot.getPixelColor(p.x + 55, p.y + 55).equals(water)
					&& robot.getPixelColor(p.x + 55, p.y + 375).equals(water);
		});
	}

	// Job 2
	@Test
	public void choiceBoxesSetShipAndDirection() throws Exception {
		start();
		choose("Cruiser");
		choose("Horizontal");
		// A cruiser laid horizontally from (10, 10) covers row 0, columns 0 to 2, so the far end
		// [0][2] turning 2 marks the press as taken.
		press(KeyEvent.VK_SPACE, () -> game.myHitGrid[0][2] == 2);
		assertArrayEquals(new int[] {2, 2, 2, 0, 0, 0, 0, 0, 0, 0}, game.myHitGrid[0]);
		assertEquals(0, game.myHitGrid[1][0]);
	}

	// Job 3
	@Test
	public void arrowsMoveSelectorOneCellWithinEachGrid() throws Exception {
		start();
		Selector s = game.selector;
		// One press moves one cell of 30 px, so x goes from 10 to 40.
		press(KeyEvent.VK_RIGHT, () -> s.getX() == 40);
		press(KeyEvent.VK_DOWN, () -> s.getY() == 40);
		moveTo(10, 10);
		// At the top-left corner, left and up must do nothing; a refused press gives no signal, so
		// the position is checked afterwards.
		pressRefused(KeyEvent.VK_LEFT);
		pressRefused(KeyEvent.VK_UP);
		assertEquals(Arrays.asList(10, 10), Arrays.asList(s.getX(), s.getY()));
		// 280 is 10 + 30 * 9, the last column and row.
		moveTo(280, 280);
		pressRefused(KeyEvent.VK_RIGHT);
		pressRefused(KeyEvent.VK_DOWN);
		assertEquals(Arrays.asList(280, 280), Arrays.asList(s.getX(), s.getY()));
		placeFleet();
		confirm(true);
		// Confirming moves the selector to the enemy grid's top-left cell, y 330.
		assertEquals(Arrays.asList(10, 330), Arrays.asList(s.getX(), s.getY()));
		// Up from enemy row 0 must not cross back to the player's grid at y 300.
		pressRefused(KeyEvent.VK_UP);
		assertEquals(330, s.getY());
		// 600 is 330 + 30 * 9, the enemy grid's last row.
		moveTo(280, 600);
		pressRefused(KeyEvent.VK_DOWN);
		pressRefused(KeyEvent.VK_RIGHT);
		assertEquals(Arrays.asList(280, 600), Arrays.asList(s.getX(), s.getY()));
	}

	// Job 4
	@Test
	public void spacePlacesEachShipDownFromSelector() throws Exception {
		start();
		placeFleet();
		for (int i = 0; i < 5; i++) {
			for (int r = 0; r < 10; r++) {
				// Ship i lies in column 2i, rows 0 to its length minus one; the carrier, i = 4,
				// fills column 8, rows 0 to 4.
				assertEquals(r < LENGTHS[i] ? 2 : 0, game.myHitGrid[r][2 * i]);
				assertEquals(r < LENGTHS[i], game.myGrid[r][2 * i] instanceof Ship);
			}
		}
		confirm(false);
	}

	@Test
	public void placementRefusedOffGridOverShipAndTwice() throws Exception {
		start();
		// Refused: a carrier from row 6 down or from column 6 across needs a tenth index; a
		// cruiser across row 1 overlaps the patrol boat at (1, 0); a second patrol boat. Accepted:
		// the first patrol boat and a carrier in column 9, rows 5 to 9, so 2 + 5 = 7 cells.
		place(4, "Vertical", 6, 0, false);
		place(4, "Horizontal", 0, 6, false);
		place(0, "Vertical", 0, 0, true);
		place(1, "Horizontal", 1, 0, false);
		place(0, "Vertical", 0, 5, false);
		place(4, "Vertical", 5, 9, true);
		assertEquals(7, count(game.myHitGrid, 2));
	}

	// Job 5
	@Test
	public void confirmNoStartsOverAndYesHidesEnemyFleet() throws Exception {
		start();
		placeFleet();
		confirm(false);
		// No wipes the player's grid back to 100 zeros and shows the menu again.
		waitFor(() -> count(game.myHitGrid, 0) == 100);
		assertTrue(box("Patrol Boat").isShowing());
		placeFleet();
		confirm(true);
		// 17 = 2 + 3 + 3 + 4 + 5, so both fleets are fully placed.
		assertEquals(17, count(game.myHitGrid, 2));
		assertEquals(17, count(game.hisHitGrid, 2));
		Robot robot = new Robot();
		Point p = game.getLocationOnScreen();
		// The attack stage draws the grids when a key moves the selector: once the selector shows
		// on the next cell, the grids under it are drawn too.
		press(KeyEvent.VK_RIGHT, () -> game.selector.getX() == 40);
		// Yellow at (41, 345) is taken as the selector drawn on its new cell, x 40 on enemy row 0.
		waitFor(() -> robot.getPixelColor(p.x + 41, p.y + 345).equals(Color.yellow));
		// An untouched water cell's centre pixel is the reference; each enemy ship cell must show
		// the same colour, so the fleet looks like water.
		int[] water = cell(0);
		Color waterPixel = robot.getPixelColor(p.x + 25 + 30 * water[1], p.y + 345 + 30 * water[0]);
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				if (game.hisHitGrid[r][c] == 2) {
					assertTrue(game.hisGrid[r][c] instanceof Ship);
					assertEquals(waterPixel, robot.getPixelColor(p.x + 25 + 30 * c, p.y + 345 + 30 * r));
				}
			}
		}
	}

	// Job 6
	@Test
	public void spaceFiresMissHitAndRefusesCellShotBefore() throws Exception {
		startAttack();
		int[] water = cell(0);
		fire(water[0], water[1]);
		assertTrue(game.hisGrid[water[0]][water[1]] instanceof Miss);
		int[] ship = cell(2);
		fire(ship[0], ship[1]);
		assertTrue(game.hisGrid[ship[0]][ship[1]] instanceof Hit);
		// The computer's shot count is taken so that firing again at the hit cell can be shown to
		// leave the enemy code at 3 and give the computer no turn.
		int shots = shots(game.myHitGrid);
		pressRefused(KeyEvent.VK_SPACE);
		assertEquals(3, game.hisHitGrid[ship[0]][ship[1]]);
		assertEquals(shots, shots(game.myHitGrid));
	}

	// Job 7
	@Test
	public void computerFiresBackOnCheckerboard() throws Exception {
		startAttack();
		int[] water = cell(0);
		fire(water[0], water[1]);
		assertEquals(1, shots(game.myHitGrid));
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				// Any cell the computer shot holds an odd code, 1 or 3, and must have r + c even;
				// unshot cells, 0 or 2, pass.
				assertTrue(game.myHitGrid[r][c] % 2 == 0 || (r + c) % 2 == 0);
			}
		}
	}

	@Test
	public void computerShootsBesideItsHitsUntilPlayerLoses() throws Exception {
		startAttack();
		// Goes on until all 17 of the player's ship cells are hit.
		while (count(game.myHitGrid, 3) < 17) {
			int[][] before = copy(game.myHitGrid);
			int[] water = cell(0);
			assertTrue("enemy water left to shoot at", water != null);
			fire(water[0], water[1]);
			int[] shot = null;
			boolean openHit = false;
			for (int r = 0; r < 10; r++) {
				for (int c = 0; c < 10; c++) {
					// The cell that differs from the snapshot is the computer's new shot.
					if (before[r][c] != game.myHitGrid[r][c]) {
						shot = new int[] {r, c};
					}
					// An open hit is an earlier hit with an even-coded, so unshot, neighbour; if
					// one exists the new shot must border a hit, otherwise it must keep to the
					// checkerboard.
					openHit |= before[r][c] == 3 && (at(before, r - 1, c) % 2 == 0 || at(before, r + 1, c) % 2 == 0
							|| at(before, r, c - 1) % 2 == 0 || at(before, r, c + 1) % 2 == 0);
				}
			}
			int r = shot[0];
			int c = shot[1];
			if (openHit) {
				assertTrue(at(before, r - 1, c) == 3 || at(before, r + 1, c) == 3 || at(before, r, c - 1) == 3
						|| at(before, r, c + 1) == 3);
			} else {
				assertEquals(0, (r + c) % 2);
			}
		}
		answer(pane("You got pwned, play again?"), JOptionPane.YES_OPTION);
		waitForFreshRound();
	}

	// Job 8
	@Test
	public void sunkEnemyShipShowsDeadIcon() throws Exception {
		startAttack();
		// hisShips is private and read by reflection; index 2 is the submarine type, three
		// segments long.
		Ship[] submarine = ((Ship[][]) field("hisShips").get(game))[2];
		for (int k = 0; k < 3; k++) {
			assertFalse(dead(2));
			fire(submarine[k]);
		}
		assertTrue(dead(2));
		// Only the sunk type's label may switch to the dead icon.
		assertFalse(dead(0) || dead(1) || dead(3) || dead(4));
	}

	// Job 9
	@Test
	public void sinkingAllEnemyShipsAsksAndYesStartsNewRound() throws Exception {
		startAttack();
		for (Ship[] ship : (Ship[][]) field("hisShips").get(game)) {
			for (Ship part : ship) {
				if (part != null) {
					fire(part);
				}
			}
		}
		answer(pane("You pwned, play again?"), JOptionPane.YES_OPTION);
		waitForFreshRound();
	}

	/** Stops the game loop and closes its window, so that no game keeps a core busy. */
	@After
	public void stop() throws Exception {
		if (game != null) {
			// No stage has the number -1, so both stage loops end, and then gameLoop with them.
			field("gameRunning").set(game, false);
			field("gameStatePlace").set(game, -1);
			// The join is bounded at 10 s, and the window is disposed on the event thread.
			thread.join(10000);
			Window frame = SwingUtilities.getWindowAncestor(game);
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}

	private void start() {
		launch(() -> new Game());
		attach();
	}

	private void startAttack() throws Exception {
		start();
		placeFleet();
		confirm(true);
	}

	private void launch(Runnable program) {
		thread = new Thread(program);
		// As a daemon, a loop still running does not keep the JVM alive.
		thread.setDaemon(true);
		thread.start();
	}

	/** Waits for the game loop, then finds its canvas in the open window. */
	private void attach() {
		// Polls until gameLoop is on the game thread's stack, then takes the Game canvas from the
		// showing frames, keeping the last match.
		waitFor(() -> Arrays.stream(thread.getStackTrace()).anyMatch(e -> e.getMethodName().equals("gameLoop")));
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && !all(frame, Game.class).isEmpty()) {
				game = all(frame, Game.class).get(0);
			}
		}
	}

	/** Places the five ships down from row 0, in columns 0, 2, 4, 6 and 8. */
	private void placeFleet() throws Exception {
		for (int i = 0; i < 5; i++) {
			place(i, "Vertical", 0, 2 * i, true);
		}
	}

	private void place(int type, String direction, int row, int col, boolean accepted) throws Exception {
		choose(SHIPS[type]);
		choose(direction);
		moveTo(10 + 30 * col, 10 + 30 * row);
		if (accepted) {
			int end = LENGTHS[type] - 1;
			boolean vertical = direction.equals("Vertical");
			// The press counts as taken when the ship's far end turns 2: vertical adds end to the
			// row, horizontal to the column, so a cruiser down from row 0, column 2 waits on
			// [2][2].
			press(KeyEvent.VK_SPACE, () -> game.myHitGrid[vertical ? row + end : row][vertical ? col : col + end] == 2);
		} else {
			// A refused press has nothing to wait for, so the grid is snapshotted and compared
			// after the pause.
			int[][] before = copy(game.myHitGrid);
			pressRefused(KeyEvent.VK_SPACE);
			assertArrayEquals(before, game.myHitGrid);
		}
	}

	private void confirm(boolean yes) throws Exception {
		answer(pane("Are all your ships"), yes ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION);
		if (yes) {
			waitFor(() -> label(0).isShowing());
		}
	}

	/** Shoots at an enemy cell and waits for the computer's answer. */
	private void fire(int row, int col) {
		moveTo(10 + 30 * col, 330 + 30 * row);
		int before = game.hisHitGrid[row][col];
		int shots = shots(game.myHitGrid);
		// The enemy code rises by one on a shot: 0 to 1 for a miss, 2 to 3 for a hit.
		press(KeyEvent.VK_SPACE, () -> game.hisHitGrid[row][col] == before + 1);
		// A won game asks at once when the computer's answer repeats a cell.
		waitFor(() -> shots(game.myHitGrid) == shots + 1 || openPane() != null);
	}

	/** Shoots at the enemy cell under a ship segment. */
	private void fire(Ship part) {
		// Turns a segment's pixels back into enemy row and column: x 70, y 390 gives row 2, column
		// 2.
		fire((part.getY() - 330) / 30, (part.getX() - 10) / 30);
	}

	private void waitForFreshRound() {
		// resetGame puts back the grids, the selector, the menu and then the live icons, in that order.
		waitFor(() -> count(game.myHitGrid, 0) + count(game.hisHitGrid, 0) == 200 && box("Patrol Boat").isShowing()
				&& !(dead(0) || dead(1) || dead(2) || dead(3) || dead(4)));
		assertEquals(Arrays.asList(10, 10), Arrays.asList(game.selector.getX(), game.selector.getY()));
	}

	private void moveTo(int x, int y) {
		Selector s = game.selector;
		while (s.getX() != x) {
			// Steps one cell at a time and waits for each 30 px step before the next press.
			int to = s.getX() + (s.getX() < x ? 30 : -30);
			press(s.getX() < x ? KeyEvent.VK_RIGHT : KeyEvent.VK_LEFT, () -> s.getX() == to);
		}
		while (s.getY() != y) {
			int to = s.getY() + (s.getY() < y ? 30 : -30);
			press(s.getY() < y ? KeyEvent.VK_DOWN : KeyEvent.VK_UP, () -> s.getY() == to);
		}
	}

	private void press(int code) {
		// The event goes straight to the canvas's listeners with the game as source, so keyboard
		// focus plays no part.
		KeyEvent e = new KeyEvent(game, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
		for (KeyListener l : game.getKeyListeners()) {
			l.keyPressed(e);
		}
	}

	/** Presses once: the loop takes every press, however it falls between its checks. */
	private void press(int code, BooleanSupplier done) {
		press(code);
		waitFor(done);
	}

	/** Presses a key that must change nothing and gives the loop the time to take it. */
	private void pressRefused(int code) {
		press(code);
		// 300 ms with no condition to wait on.
		LockSupport.parkNanos(300000000);
	}

	private void choose(String item) throws Exception {
		JComboBox<?> box = box(item);
		// invokeAndWait runs the selection on the event thread and returns once it is done.
		SwingUtilities.invokeAndWait(() -> box.setSelectedItem(item));
	}

	private JComboBox<?> box(String item) {
		// A box is found by the items it holds, searching every combo box in the game's window.
		for (JComboBox<?> box : all(SwingUtilities.getWindowAncestor(game), JComboBox.class)) {
			for (int i = 0; i < box.getItemCount(); i++) {
				if (item.equals(box.getItemAt(i))) {
					return box;
				}
			}
		}
		return null;
	}

	private JLabel label(int type) {
		for (JLabel label : all(SwingUtilities.getWindowAncestor(game), JLabel.class)) {
			if (LABELS[type].equals(label.getText())) {
				return label;
			}
		}
		return null;
	}

	private boolean dead(int type) {
		// The dead state is read from the end of the icon's description, "ship2dead.PNG" for type
		// 2.
		return ((ImageIcon) label(type).getIcon()).getDescription().endsWith("ship" + type + "dead.PNG");
	}

	/**
	 * Waits for the open dialog, whose message starts with the text given, until the game waits in
	 * its modal loop: an answer given while it is still being shown is wiped out.
	 */
	private JOptionPane pane(String text) {
		// java.awt.WaitDispatchSupport on the game thread's stack means it is blocked in the modal
		// dialog's event loop.
		waitFor(() -> openPane() != null && Arrays.stream(thread.getStackTrace())
				.anyMatch(e -> e.getClassName().equals("java.awt.WaitDispatchSupport")));
		assertTrue(((String) openPane().getMessage()).startsWith(text));
		return openPane();
	}

	private JOptionPane openPane() {
		for (Window window : Window.getWindows()) {
			if (window instanceof JDialog && window.isShowing() && !all(window, JOptionPane.class).isEmpty()) {
				return all(window, JOptionPane.class).get(0);
			}
		}
		return null;
	}

	private void answer(JOptionPane pane, int option) throws Exception {
		// Setting the value on the event thread answers the dialog with that option; the wait then
		// lasts until no option dialog is showing.
		SwingUtilities.invokeAndWait(() -> pane.setValue(option));
		waitFor(() -> openPane() == null);
	}

	/** First enemy cell, in row-major order, holding the code given, or null. */
	private int[] cell(int code) {
		for (int r = 0; r < 10; r++) {
			for (int c = 0; c < 10; c++) {
				if (game.hisHitGrid[r][c] == code) {
					return new int[] {r, c};
				}
			}
		}
		return null;
	}

	private static int count(int[][] grid, int code) {
		int n = 0;
		for (int[] row : grid) {
			for (int cell : row) {
				n += cell == code ? 1 : 0;
			}
		}
		return n;
	}

	/** Cells shot at: misses and hits. */
	private static int shots(int[][] grid) {
		return count(grid, 1) + count(grid, 3);
	}

	/** Code of a cell, or 1 (shot) off the grid. */
	private static int at(int[][] grid, int r, int c) {
		// Off-grid neighbours read as 1, an odd code, so they never make a hit count as open.
		return r < 0 || r > 9 || c < 0 || c > 9 ? 1 : grid[r][c];
	}

	private static int[][] copy(int[][] grid) {
		int[][] copy = new int[10][];
		for (int r = 0; r < 10; r++) {
			// Each row is cloned, so later changes to the live grid leave the snapshot as it was.
			copy[r] = grid[r].clone();
		}
		return copy;
	}

	private static <T> List<T> all(Container parent, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : parent.getComponents()) {
			if (type.isInstance(child)) {
				found.add(type.cast(child));
			}
			if (child instanceof Container) {
				// Searches nested containers depth first; the parent itself is never added.
				found.addAll(all((Container) child, type));
			}
		}
		return found;
	}

	private static Field field(String name) throws Exception {
		Field field = Game.class.getDeclaredField(name);
		// setAccessible lets the tests read and write Game's private fields.
		field.setAccessible(true);
		return field;
	}

	/** Polls until done, and fails after 30 s. */
	private static void waitFor(BooleanSupplier done) {
		// Polls every 2 ms and fails with "timed out" once 30 s have passed.
		long end = System.currentTimeMillis() + 30000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			LockSupport.parkNanos(2000000);
		}
	}
}
