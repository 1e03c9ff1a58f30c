import java.awt.Canvas;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferStrategy;
import java.net.URL;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class Game extends Canvas implements ActionListener
	{
	//True while the program is running
	private boolean gameRunning = true;
	
	//Strategy to allow non-accelerated graphics
	private BufferStrategy strategy;
	
	//The combox box that allows the user to select ships
	private JComboBox shipChoices;
	
	//Direction choice combo box
	private JComboBox directionChoices;
	
	//Variable with user selected ship
	private String shipSelector = "Patrol Boat";
	
	//Direction of the selected ship
	private String shipDir = "V";
	
	//Switch to toggle the draw function
	private boolean draw = true;
	
	//For game controls
	//Variables for the game boundaries
	private long leftXBound;
	private long rightXBound;
	private long topYBound;
	private long bottomYBound;
	
	//Message text
	private String message = "";
	
	//Fills the background only once
	private boolean notYet = true;
	
	//Update stuff on the screen
	private boolean update = true;
	
	//Initializations for gameStatePlace
	private int gameStatePlace = 0;
	
	//Key Press switches
	private boolean leftPressed = false;
	private boolean rightPressed = false;
	private boolean upPressed = false;
	private boolean downPressed = false;
	private boolean spacePressed = false;
	private boolean firstRun = true;
	/**
	 * The player fires first; false means it is the AI's turn.
	 */
	private boolean playerShooting = true;
	
	//Menu panel for ship select menu and ship status
	private JPanel menuPanel = new JPanel(new CardLayout());
	//Arrays to hold player and enemy ships
	private Ship[][] myShips = new Ship[5][5];
	private Ship[][] hisShips = new Ship[5][5];
	private Ship placeHolder;
	//Array to store images
	private ImageIcon[] images = new ImageIcon[5];
	private ImageIcon image = new ImageIcon();
	//JLabels for enemy ship Status
	private JLabel PTLabel;
	private JLabel cruiserLabel;
	private JLabel submarineLabel;
	private JLabel battleshipLabel;
	private JLabel carrierLabel;
	
	//Arrays of boolean switches to draw ships
	private boolean[] myDrawList = {true, true, true, true, true};
	/**
	 * The index is the ship type, 0..4 from Patrol Boat to Carrier. An entry turns false once that
	 * ship is placed, and all five false ends the placement stage.
	 */
	private boolean[] hisDrawList = {true, true, true, true, true};
	
	//Status checking variables for controlling repaint items
	private boolean[] myAliveShips = {true, true, true, true, true};
	/**
	 * One flag per ship type. It turns false when every segment is dead and stays false until
	 * resetGame.
	 */
	private boolean[] hisAliveShips = {true, true, true, true, true};
	
	//Loop counter
	private int runTime = 0;
	
	//Ai grids
	/*Left grid description*/
	//0=water
	//1=Miss
	//2=myShip
	//3=hit
	Entity[][] myGrid = new Entity[10][10];
	/**
	 * Hit codes per cell as [row][column], using the codes above. The entity grids must agree:
	 * Water for 0, Ship for 2.
	 */
	int[][] myHitGrid = new int[10][10];
	Entity[][] hisGrid = new Entity[10][10];
	int[][] hisHitGrid = new int[10][10];
	
	//Selector object
	Selector selector = new Selector (this);
		
	/**
	 * Builds the window, fills both grids with water and enters gameLoop, which does not return
	 * while gameRunning is true, so the constructor blocks the calling thread.
	 */
	public Game()
		{
		createAndShowGUI();
		//Fill in water to start
		for (int x = 0; x < 10; x++)
			{
			for (int y = 0; y < 10; y++)
				{
				// The first index is the row: row x, column y is drawn at pixel (10+30*y,
				// 10+30*x). The enemy grid is the same, shifted down to y 330.
				myGrid[x][y] = new Water (this, "water", (10+(30*y)), (10+(30*x)));
				hisGrid[x][y] = new Water (this, "water", (10+(30*y)), (330+(30*x)));
				myHitGrid[x][y] = 0;
				hisHitGrid[x][y] = 0;
				}
			}
		gameLoop();
		}
	
	/**
	 * Sets the placement-stage selector bounds, clears both grids to water and builds the segments
	 * as [type][segment], with 2, 3, 3, 4 and 5 segments for types 0..4. Unused slots stay null,
	 * which the alive scan treats as the end of a ship. Fresh Ship objects mean alive state starts
	 * over.
	 */
	private void initEntities()
		{
		leftXBound = 40;
		rightXBound = 250;
		topYBound = 40;
		bottomYBound = 250;
		//Re-initialize the grids
		for (int x = 0; x < 10; x++)
			{
			for (int y = 0; y < 10; y++)
				{
				myGrid[x][y] = new Water (this, "water", (10+(30*y)), (10+(30*x)));
				hisGrid[x][y] = new Water (this, "water", (10+(30*y)), (330+(30*x)));
				myHitGrid[x][y] = 0;
				hisHitGrid[x][y] = 0;
				}
			}
		//Patrol Boat, 2 tile ship
		myShips[0][0] = new Ship(this, "PT", 0, 0, "V",0);
		myShips[0][1] = new Ship(this, "PT", 0, 0, "V",1);
		
		//Cruiser, 3 tile ship
		myShips[1][0] = new Ship(this, "Cruiser", 0, 0, "V", 0);
		myShips[1][1] = new Ship(this, "Cruiser", 0, 0, "V", 1);
		myShips[1][2] = new Ship(this, "Cruiser", 0, 0, "V", 2);
		
		//Submarine, 3 tile ship
		myShips[2][0] = new Ship(this, "Sub", 0, 0, "V", 0);
		myShips[2][1] = new Ship(this, "Sub", 0, 0, "V", 1);
		myShips[2][2] = new Ship(this, "Sub", 0, 0, "V", 2);
		
		//Battleship, 4 tile ship
		myShips[3][0] = new Ship(this, "Battleship", 0, 0, "V", 0);
		myShips[3][1] = new Ship(this, "Battleship", 0, 0, "V", 1);
		myShips[3][2] = new Ship(this, "Battleship", 0, 0, "V", 2);
		myShips[3][3] = new Ship(this, "Battleship", 0, 0, "V", 3);
		
		//Carrier, 5 tile ship
		myShips[4][0] = new Ship(this, "Carrier", 0, 0, "V", 0);
		myShips[4][1] = new Ship(this, "Carrier", 0, 0, "V", 1);
		myShips[4][2] = new Ship(this, "Carrier", 0, 0, "V", 2);
		myShips[4][3] = new Ship(this, "Carrier", 0, 0, "V", 3);
		myShips[4][4] = new Ship(this, "Carrier", 0, 0, "V", 4);
		
		//Hidden enemy ships
		//Patrol Boat, 2 tile ship
		hisShips[0][0] = new Ship(this, "water", 0, 0, "",0);
		hisShips[0][1] = new Ship(this, "water", 0, 0, "",1);
		
		//Cruiser, 3 tile ship
		hisShips[1][0] = new Ship(this, "water", 0, 0, "", 0);
		hisShips[1][1] = new Ship(this, "water", 0, 0, "", 1);
		hisShips[1][2] = new Ship(this, "water", 0, 0, "", 2);
		
		//Submarine, 3 tile ship
		hisShips[2][0] = new Ship(this, "water", 0, 0, "", 0);
		hisShips[2][1] = new Ship(this, "water", 0, 0, "", 1);
		hisShips[2][2] = new Ship(this, "water", 0, 0, "", 2);
		
		//Battleship, 4 tile ship
		hisShips[3][0] = new Ship(this, "water", 0, 0, "", 0);
		hisShips[3][1] = new Ship(this, "water", 0, 0, "", 1);
		hisShips[3][2] = new Ship(this, "water", 0, 0, "", 2);
		hisShips[3][3] = new Ship(this, "water", 0, 0, "", 3);
		
		//Carrier, 5 tile ship
		hisShips[4][0] = new Ship(this, "water", 0, 0, "", 0);
		hisShips[4][1] = new Ship(this, "water", 0, 0, "", 1);
		hisShips[4][2] = new Ship(this, "water", 0, 0, "", 2);
		hisShips[4][3] = new Ship(this, "water", 0, 0, "", 3);
		hisShips[4][4] = new Ship(this, "water", 0, 0, "", 4);
		}
	
	private void gameLoop()
		{
		//Main game loop
		gameMain:
		while (gameRunning)
			{
			//Placement stage
			while (gameStatePlace == 0)
				{
				//Grab the buffer graphics
				Graphics2D bfg = (Graphics2D) strategy.getDrawGraphics();
				//Draw the grids
				gridUpdate(bfg);
				while (notYet)
					{
					bfg.setColor(Color.orange);
					bfg.fillRect(0, 0, 320, 700);
					gridUpdate(bfg);
					notYet = false;
					}
				//Player controls
				synchronized (this)
					{
					//Left movement
					if ((leftPressed) && (!rightPressed) && (selector.getX() >= leftXBound))
						{
						selector.moveX(-30);
						gridUpdate(bfg);
						leftPressed = false;
						}
					//If a right press occurs then move the selector by thirty pixels.
					else if ((rightPressed) && (!leftPressed) && (selector.getX() <= rightXBound))
						{
						selector.moveX(30);
						gridUpdate(bfg);
						rightPressed = false;
						}
					//If an up move again the selector
					else if ((upPressed) && (!downPressed) && (selector.getY() >= topYBound))
						{
						selector.moveY(-30);
						gridUpdate(bfg);
						upPressed = false;
						}
					//If down move the selector again
					else if ((downPressed) && (!upPressed) && (selector.getY() <= bottomYBound))
						{
						selector.moveY(30);
						gridUpdate(bfg);
						downPressed = false;
						}
					//Place the selected ship
					else if (spacePressed)
						{
						// Selector pixels to cell: y 130 gives row (130-10)/30 = 4, x 70 gives column
						// (70-10)/30 = 2.
						tryToPlaceShip(bfg, (selector.getY()-10)/30, (selector.getX()-10)/30, myDrawList);
						spacePressed = false;
						}
					else
						{
						//Initialize the press values
						leftPressed = false;
						rightPressed = false;
						upPressed = false;
						downPressed = false;
						spacePressed = false;
						}
					}
				//Draw the selector
				selector.draw(bfg);
				//Dispose of used graphics memory
				bfg.dispose();
				//Show the buffer on the screen
				strategy.show();
				//Check if player selected all his ships and advance to attack stage
				if (myDrawList[0] == false && myDrawList[1] == false && myDrawList[2] == false && myDrawList[3] == false && myDrawList[4] == false)
					{
					// Only No resets, so closing the dialog (CLOSED_OPTION) also advances to the
					// attack stage.
					int playerDec = JOptionPane.showConfirmDialog(null, "Are all your ships in the right place and do you wish to advance to the killing", "Confirm", JOptionPane.YES_NO_OPTION);
					if (playerDec == JOptionPane.NO_OPTION)
						{
						resetGame(bfg);
						//Continue the Game loop
						continue gameMain;
						}
					//After confirmation
					else
						{
						gridUpdate(bfg);
						gameStatePlace = 1;
						//Updating the boundaries
						topYBound = 360;
						bottomYBound = 590;
						selector.setX(10);
						selector.setY(330);
						// Start cell and direction for the first enemy ship. Math.random()*10 gives
						// 0..9. The call also overwrites shipDir, which resetGame reads back from
						// the direction combo box.
						tryToPlaceHisShip(bfg, (int)(Math.random()*10), (int)(Math.random()*10), hisDrawList, (int)(Math.random()*2));
						gridUpdate(bfg);
						
						//Update the menu
						switchMenuPanel("Attack State");
						}
					}
				}
			//Game state 1, main play
			while (gameStatePlace == 1)
				{
				Graphics2D bfg = (Graphics2D) strategy.getDrawGraphics();
				if (playerShooting == true)
					{
					synchronized (this)
						{
						if ((leftPressed) && (!rightPressed) && (selector.getX() >= leftXBound))
							{
							selector.moveX(-30);
							gridUpdate(bfg);
							leftPressed = false;
							}
						//If a right press occurs then move the selector by thirty pixels.
						else if ((rightPressed) && (!leftPressed) && (selector.getX() <= rightXBound))
							{
							selector.moveX(30);
							gridUpdate(bfg);
							rightPressed = false;
							}
						//If an up move again the selector
						else if ((upPressed) && (!downPressed) && (selector.getY() >= topYBound))
							{
							selector.moveY(-30);
							gridUpdate(bfg);
							upPressed = false;
							}
						//If down move the selector again
						else if ((downPressed) && (!upPressed) && (selector.getY() <= bottomYBound))
							{
							selector.moveY(30);
							gridUpdate(bfg);
							downPressed = false;
							}
						//Shoot at the enemy grid
						else if (spacePressed)
							{
							// The enemy-grid selector y runs 330..600. Subtracting 310 maps it to
							// 20..290, so tryToShoot's (y-10)/30 gives rows 0..9; for example, 390
							// gives 80, which is row 2. A valid shot returns true and hands the turn
							// to the AI.
							playerShooting = !tryToShoot(hisHitGrid, hisGrid, selector.getX(), selector.getY()-310);
							gridUpdate(bfg);
							spacePressed = false;
							}
						else
							{
							//Initialize the press values
							leftPressed = false;
							rightPressed = false;
							upPressed = false;
							downPressed = false;
							spacePressed = false;
							}
						}
					}
				else if (playerShooting == false)
					{
					playerShooting = aiShoot();
					gridUpdate(bfg);
					}
				//Draw selector
				selector.draw(bfg);
				//Dispose of used graphics memory
				bfg.dispose();
				//Show the buffer on the screen
				strategy.show();
				
				//Check if other player killed all ships
				int myDeadCount = 0;
				// Only types still flagged alive are rescanned. A type is flagged dead when all
				// its segments before the first null, or the end of its row, are dead, and the
				// flag stays false until resetGame. myDeadCount counts only types already flagged
				// dead when reached, so a loss is seen one pass after the last hit.
				for (int i = 0; i < 5; i++)
					{
					if (myAliveShips[i] == true)
						{
						for (int i2 = 0; i2 < 5; i2++)
							{
							//Can handle nulls
							if (myShips[i][i2] != null)
								{
								if (myShips[i][i2].isAlive() == true)
									{
									//Break on aliveness as soon as possible
									myAliveShips[i] = true;
									break;
									}
								else
									{
									myAliveShips[i] = false;
									}
								}
							else
								{
								break;
								}
							}
						}
					else
						{
						myDeadCount++;
						}
					if (myDeadCount == 5)
						{
						int youpwneddec = 0;
						// Yes restarts; No or closing the dialog exits.
						youpwneddec = JOptionPane.showConfirmDialog(null, "You got pwned, play again?", "Again?", JOptionPane.YES_NO_OPTION);
						//Restart the game
						if (youpwneddec == JOptionPane.YES_OPTION)
							{
							resetGame(bfg);
							}
						// Exit Game
						else
							{
							System.exit(0);
							}
						}
					}
				//Check if you killed all his ships
				int hisDeadCount = 0;
				// Same scan for the enemy. hisDeadCount reaches 5 only when every enemy type was
				// already flagged dead as this pass reached it.
				for (int i = 0; i < 5; i++)
					{
					if (hisAliveShips[i] == true)
						{
						for (int i2 = 0; i2 < 5; i2++)
							{
							//Can handle nulls
							if (hisShips[i][i2] != null)
								{
								if (hisShips[i][i2].isAlive() == true)
									{
									//Break on aliveness as soon as possible
									hisAliveShips[i] = true;
									break;
									}
								else
									{
									hisAliveShips[i] = false;
									}
								}
							else
								{
								break;
								}
							}
						}
					else
						{
						hisDeadCount++;
						}
					}
				//Loop that detects change in aliveness
				for (int i = 0; i < 5; i++)
					{
					// Every dead type has its dead icon reloaded on each pass, not only when it
					// first dies.
					if (hisAliveShips[i] == false)
						{
						//Update the image
						images[i] = createImageIcon("sprites/ship" + i + "dead.PNG");
						switch (i)
							{
							case 0: PTLabel.setIcon(images[0]);
								break;
							case 1: cruiserLabel.setIcon(images[1]);
								break;
							case 2: submarineLabel.setIcon(images[2]);
								break;
							case 3: battleshipLabel.setIcon(images[3]);
								break;
							case 4: carrierLabel.setIcon(images[4]);
								break;
							}
						}
					}
				//Handle player win
				if (hisDeadCount == 5)
					{
					int youpwndec = 0;
					youpwndec = JOptionPane.showConfirmDialog(null, "You pwned, play again?", "Again?", JOptionPane.YES_NO_OPTION);
					//Restart the game
					if (youpwndec == JOptionPane.YES_OPTION)
						{
						resetGame(bfg);
						continue gameMain;
						}
					//Exit
					else
						{
						System.exit(0);
						}
					}
				}
			}
		}
	
	//Shows the named card of the menu panel
	public void switchMenuPanel(String s)
		{
		(((CardLayout) menuPanel.getLayout())).show(menuPanel, s);
		}
	
	//Resets all necessary items and tells the program to go back to stage zero of the game
	private void resetGame(Graphics2D bfg)
		{
		// initEntities also restores the placement-stage y bounds that the attack stage moved to
		// the lower grid.
		initEntities();
		//Reset the placement array;
		for (int i = 0; i < 5; i++)
			{
			myDrawList[i] = true;
			hisDrawList[i] = true;
			myAliveShips[i] = true;
			hisAliveShips[i] = true;
			}
		
		//Reset the draw value
		draw = true;
		//The player fires first in the new round
		playerShooting = true;
		//Reset the selector position
		selector.setX(10);
		selector.setY(10);
		
		//Reset the menu panel
		switchMenuPanel("Place State");
		//Fix picture
		for (int pix = 0; pix < 5; pix++)
			{
			images[pix] = createImageIcon("sprites/ship" + pix + ".png");
			}
		PTLabel.setIcon(images[0]);
		cruiserLabel.setIcon(images[1]);
		submarineLabel.setIcon(images[2]);
		battleshipLabel.setIcon(images[3]);
		carrierLabel.setIcon(images[4]);
		//Check the direction setting
		if (directionChoices.getSelectedItem().equals("Vertical"))
			{
			shipDir = "V";
			}
		else
			{
			shipDir = "H";
			}
		//Tell the program that we are going back to state zero!!
		gameStatePlace = 0;
		//return to game loop
		gameLoop();
		}
	
	
		/**
		 * The handler runs on the AWT event thread and only raises flags; gameLoop reads and
		 * clears them. Both hold the Game's lock, so no press is cleared before the loop reads it.
		 */
		private class KeyInputHandler extends KeyAdapter
			{
			private int pressCount = 1;
			
			//Notification for a key press
			public void keyPressed(KeyEvent e)
				{
					synchronized (Game.this)
						{
						//If left is hit set the leftPressed true
						if (e.getKeyCode() == (KeyEvent.VK_LEFT))
							{
							leftPressed = true;
							}
						//If right is hit then the rightPressed is true
						if (e.getKeyCode() == (KeyEvent.VK_RIGHT))
							{
							rightPressed = true;
							}
						//If up is hit then the upPressed is true
						if (e.getKeyCode() == (KeyEvent.VK_UP))
							{
							upPressed = true;
							}
						//If down is hit then the downPressed is true
						if (e.getKeyCode() == (KeyEvent.VK_DOWN))
							{
							downPressed = true;
							}
						if (e.getKeyCode() == (KeyEvent.VK_SPACE))
							{
							spacePressed = true;
							}
						}
					}
				//Notification for a key press and release
				public void keyReleased(KeyEvent e)
					{
						
					}
				
				//Notification for a key type, exits on escape
				public void keyTyped(KeyEvent e)
					{
						if (e.getKeyChar() == KeyEvent.VK_ESCAPE)
							{
							System.exit(0);
							}
					}
		
			}
	
	//Receives information from the combo box when it changes
	public void actionPerformed(ActionEvent e)
		{
		//Receive the selected item
		JComboBox cb = (JComboBox) e.getSource();
		// Both combo boxes share this listener, so the item text decides which setting changes.
		// Names must match shipStrings and directionStrings exactly.
		String shipSelected = (String) cb.getSelectedItem();
		//If it is one of the valid ship type; then change the ship selected
		if (shipSelected.equals("Patrol Boat") ||
		shipSelected.equals("Cruiser") ||
		shipSelected.equals("Submarine") ||
		shipSelected.equals("Battleship") ||
		shipSelected.equals("Carrier"))
			{
			shipSelector = shipSelected;
			}
		//If it is a horizontal or vertical direction then use that
		if (shipSelected.equals("Vertical") || shipSelected.equals("Horizontal"))
			{
			// shipDir keeps only the first letter: "Vertical" gives "V" and "Horizontal" gives
			// "H", the two values the placement code tests.
			shipDir = "";
			shipDir += shipSelected.charAt(0);
			}
		}
	
	
	//I only want to update the grid on the screen
	private void gridUpdate(Graphics2D bfg)
		{
		//My grid
		//I want to check for ships and draw them under miss and hit
		for (int y2 = 0; y2 < 10; y2++)
			{
			for (int x2 = 0; x2 < 10; x2++)
				{
				// Grids are indexed [row][column]. Ship cells (code 2) are drawn in this first
				// pass; the switches below have no case for 2, so these stay as drawn.
				if (myHitGrid[y2][x2] == 2)
					{
					myGrid[y2][x2].draw(bfg);
					}
				if (hisHitGrid[y2][x2] == 2)
					{
					hisGrid[y2][x2].draw(bfg);
					}
				}
			}
		for (int y = 0; y < 10; y++)
			{
			//Reset the display
			for (int x = 0; x < 10; x++)
				{
				// Code 0 cells hold Water and code 2 cells a Ship, drawn as they are. Miss and
				// hit cells get a fresh Miss or Hit entity built from the code on every call, at
				// column*30+10 and row*30+10 (row*30+330 for the enemy grid).
				switch (myHitGrid[y][x])
					{
					//Water in place
					case 0: myGrid[y][x].draw(bfg);
					break;
					case 1: Miss miss = new Miss (this, (10+(30*x)), (10+(30*y)));
					myGrid[y][x] = miss;
					miss.draw(bfg);
					break;
					case 3: Hit hit = new Hit(this, (10+(30*x)), (10+(30*y)));
					myGrid[y][x] = hit;
					hit.draw(bfg);
					break;
					}
				switch (hisHitGrid[y][x])
					{
					//Water in place
					case 0: hisGrid[y][x].draw(bfg);
					break;
					case 1: Miss miss = new Miss (this, (10+(30*x)), (330+(30*y)));
					hisGrid[y][x] = miss;
					miss.draw(bfg);
					break;
					case 3: Hit hit = new Hit(this, (10+(30*x)), (330+(30*y)));
					hisGrid[y][x] = hit;
					hit.draw(bfg);
					break;
					}
				}
			}
		//Set the switch firstRun to false
		firstRun = false;
		}
		
	//Function to create the display
	private void createAndShowGUI()
		{
		//Create the initial frame
		JFrame frame = new JFrame("Commodore 64 Battleship");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		//Create the game content pane
		JPanel gameContent = (JPanel) frame.getContentPane();
		// The 320x640 canvas holds both 300 px grids: the player's at y 10..310 and the enemy's at
		// y 330..630.
		gameContent.setLayout(new FlowLayout());
		//Setting the size for the canvas
		setBounds(0, 0, 320, 640);
		//Menu panel for select window
		menuPanel.setPreferredSize(new Dimension(200, 640));
		menuPanel.setBackground(Color.red);
		//JPanel for ship placement choices
		JPanel attackPanel = new JPanel();
		attackPanel.setBackground(Color.red);
		//JPanel for ship status
		JPanel statusPanel = new JPanel();
		statusPanel.setBackground(Color.blue);
		//Setting the BoxLayout manager
		statusPanel.setLayout(new BoxLayout(statusPanel, BoxLayout.Y_AXIS));
		//Pulling in our image icons using the createImageIcon method
		//Placement account 0-4
		for (int c = 0; c < 5; c++)
			{
			// Icons are looked up relative to the Game class; a missing file leaves a null icon,
			// so the label shows none.
			images[c] = createImageIcon("sprites/ship" + c + ".png");
			}
		//Ship selector drop down
		String[] shipStrings = {"Patrol Boat", "Cruiser", "Submarine", "Battleship", "Carrier"};
			//Create the combo box, select Patrol Boat by default
		shipChoices = new JComboBox(shipStrings);
		shipChoices.setSelectedIndex(0);
		//Add the element to the panel
		attackPanel.add(shipChoices);
		//Listen for changes of the selection
		shipChoices.addActionListener(this);
		//Direction select
		//Strings for Direction select
		String[] directionStrings = {"Vertical", "Horizontal"};
		//Create the combo box, select Vertical by default
		directionChoices = new JComboBox(directionStrings);
		directionChoices.setSelectedIndex(0);
		attackPanel.add(directionChoices);
		directionChoices.addActionListener(this);
		//Enemy Status Panel
		JLabel enemyShipStatus = new JLabel();
		enemyShipStatus.setText("   Enemy Ship Status:");
		enemyShipStatus.setForeground(Color.WHITE);
		statusPanel.add(enemyShipStatus);
		//Patrol boat status
		PTLabel = new JLabel();
		PTLabel.setText("Patrol boat");
		PTLabel.setForeground(Color.white);
		PTLabel.setIcon(images[0]);
		statusPanel.add(PTLabel);
		//Cruiser status
		cruiserLabel = new JLabel();
		cruiserLabel.setText("Cruiser");
		cruiserLabel.setForeground(Color.WHITE);
		cruiserLabel.setIcon(images[1]);
		statusPanel.add(cruiserLabel);
		//Submarine status
		submarineLabel = new JLabel();
		submarineLabel.setText("Submarine");
		submarineLabel.setForeground(Color.WHITE);
		submarineLabel.setIcon(images[2]);
		statusPanel.add(submarineLabel);
		//Battleship
		battleshipLabel = new JLabel();
		battleshipLabel.setText("Battleship");
		battleshipLabel.setForeground(Color.white);
		battleshipLabel.setIcon(images[3]);
		statusPanel.add(battleshipLabel);
		//Carrier
		carrierLabel = new JLabel();
		carrierLabel.setText("Carrier");
		carrierLabel.setForeground(Color.white);
		carrierLabel.setIcon(images[4]);
		statusPanel.add(carrierLabel);
		// "Place State" and "Attack State" are the card keys switchMenuPanel shows; any other
		// string matches no card.
		menuPanel.add(attackPanel, "Place State");
		menuPanel.add(statusPanel, "Attack State");
		//Adding the panes to their respective panes
		gameContent.add(menuPanel);
		gameContent.add(this);
		//Prevent Swing from repainting the canvas
		this.setIgnoreRepaint(true);
		//Size the frame to its contents
		frame.pack();
		frame.setResizable(false);
		//Show the frame
		frame.setVisible(true);
		//Exit the program with the window code please!!
		frame.addWindowListener(new WindowAdapter()
			{
			public void windowClosing(WindowEvent e)
				{
				System.exit(0);
				}
			});
		// The buffer strategy below is created only after pack and setVisible, since a Canvas must
		// be displayable before it can get one. The key listener and focus request let key presses
		// reach this canvas.
		addKeyListener(new KeyInputHandler());
		//Request the focus please
		requestFocus();
		//Create a double buffer strategy for non-accelerated animation
		this.createBufferStrategy(2);
		strategy = this.getBufferStrategy();
		//Initialize all of the entities
		initEntities();
		}
	
	/**
	 * Places the ship chosen in the combo box at the selector, extending down (V) or right (H)
	 * from the selector cell. Every cell must be on the grid and hold code 0, otherwise nothing
	 * changes. A placed ship has its flag in drawList cleared, so each type is placed once.
	 */
	public void tryToPlaceShip(Graphics2D bfg, double row, double column, boolean [] drawList)
		{
		//Detects ship choice and creates a ship at the correct place!
		//Vertically
		//Patrol Boat
		if ((shipSelector.equals("Patrol Boat")) && (drawList[0]) && (shipDir.equals("V")))
			{
			for (int i = 0; i < 2; i++)
				{
				try
					{
					// The row index only grows with i, so once it runs off the grid every later
					// one does too and draw ends false. An occupied cell stops the check at once.
					if (myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 2; i++)
					{
					// Each cell gets code 2 and a reference to the ship segment, so a later shot
					// on it reaches this Ship object.
					myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = 2;
					myGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = myShips[0][i];
					myShips[0][i].setDir(shipDir);
					myShips[0][i].setX(selector.getX());
					myShips[0][i].setY(selector.getY()+(i*30));
					myShips[0][i].draw(bfg);
					}
				drawList[0] = false;
				
				}
			}
		//Cruiser
		else if ((shipSelector.equals("Cruiser")) && (drawList[1]) && (shipDir.equals("V")))
			{
			for (int i = 0; i < 3; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 3; i++)
					{
					myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = 2;
					myGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = myShips[1][i];
					myShips[1][i].setDir(shipDir);
					myShips[1][i].setX(selector.getX());
					myShips[1][i].setY(selector.getY()+(i*30));
					myShips[1][i].draw(bfg);
					}
				drawList[1] = false;
				}
			}
		//Submarine
		else if ((shipSelector.equals("Submarine")) && (drawList[2]) && (shipDir.equals("V")))
			{
			for (int i = 0; i < 3; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 3; i++)
					{
					myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = 2;
					myGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = myShips[2][i];
					myShips[2][i].setDir(shipDir);
					myShips[2][i].setX(selector.getX());
					myShips[2][i].setY(selector.getY()+(i*30));
					myShips[2][i].draw(bfg);
					}
				drawList[2] = false;
				}
			}
		//Battleship
		else if ((shipSelector.equals("Battleship")) && (drawList[3]) && (shipDir.equals("V")))
			{
			for (int i = 0; i < 4; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 4; i++)
					{
					myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = 2;
					myGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = myShips[3][i];
					myShips[3][i].setDir(shipDir);
					myShips[3][i].setX(selector.getX());
					myShips[3][i].setY(selector.getY()+(i*30));
					myShips[3][i].draw(bfg);
					}
				drawList[3] = false;
				}
			}
		//Carrier
		else if ((shipSelector.equals("Carrier")) && (drawList[4]) && (shipDir.equals("V")))
			{
			for (int i = 0; i < 5; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 5; i++)
					{
					myHitGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = 2;
					myGrid[((selector.getY()-10)/30)+i][((selector.getX()-10)/30)] = myShips[4][i];
					myShips[4][i].setDir(shipDir);
					myShips[4][i].setX(selector.getX());
					myShips[4][i].setY(selector.getY()+(i*30));
					myShips[4][i].draw(bfg);
					}
				drawList[4] = false;
				}
			}

		//Horizontally
		//Patrol Boat
		if ((shipSelector.equals("Patrol Boat")) && (drawList[0]) && (shipDir.equals("H")))
			{
			for (int i = 0; i < 2; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 2; i++)
					{
					myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = 2;
					myGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = myShips[0][i];
					myShips[0][i].setDir(shipDir);
					myShips[0][i].setX(selector.getX()+(i*30));
					myShips[0][i].setY(selector.getY());
					myShips[0][i].draw(bfg);
					}
				drawList[0] = false;
				
				}
			}
		//Cruiser
		else if ((shipSelector.equals("Cruiser")) && (drawList[1]) && (shipDir.equals("H")))
			{
			for (int i = 0; i < 3; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 3; i++)
					{
					myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = 2;
					myGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = myShips[1][i];
					myShips[1][i].setDir(shipDir);
					myShips[1][i].setX(selector.getX()+(i*30));
					myShips[1][i].setY(selector.getY());
					myShips[1][i].draw(bfg);
					}
				drawList[1] = false;
				}
			}
		//Submarine
		else if ((shipSelector.equals("Submarine")) && (drawList[2]) && (shipDir.equals("H")))
			{
			for (int i = 0; i < 3; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 3; i++)
					{
					myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = 2;
					myGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = myShips[2][i];
					myShips[2][i].setDir(shipDir);
					myShips[2][i].setX(selector.getX()+(i*30));
					myShips[2][i].setY(selector.getY());
					myShips[2][i].draw(bfg);
					}
				drawList[2] = false;
				}
			}
		//Battleship
		else if ((shipSelector.equals("Battleship")) && (drawList[3]) && (shipDir.equals("H")))
			{
			for (int i = 0; i < 4; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 4; i++)
					{
					myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = 2;
					myGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = myShips[3][i];
					myShips[3][i].setDir(shipDir);
					myShips[3][i].setX(selector.getX()+(i*30));
					myShips[3][i].setY(selector.getY());
					myShips[3][i].draw(bfg);
					}
				drawList[3] = false;
				}
			}
		//Carrier
		else if ((shipSelector.equals("Carrier")) && (drawList[4]) && (shipDir.equals("H")))
			{
			for (int i = 0; i < 5; i++)
				{
				try
					{
					if (myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] != 0)
						{
						draw = false;
						break;
						}
					else
						{
						draw = true;
						}
					}
					catch (ArrayIndexOutOfBoundsException offGrid){draw = false;}
				}
			if (draw)
				{
				for (int i = 0; i < 5; i++)
					{
					myHitGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = 2;
					myGrid[((selector.getY()-10)/30)][((selector.getX()-10)/30)+i] = myShips[4][i];
					myShips[4][i].setDir(shipDir);
					myShips[4][i].setX(selector.getX()+(i*30));
					myShips[4][i].setY(selector.getY());
					myShips[4][i].draw(bfg);
					}
				drawList[4] = false;
				}
			}
		}
	
	/**
	 * targetArray and targetGrid must belong to the same side. Only water (0) and an unhit ship
	 * (2) are valid targets; a miss (1) or hit (3) returns false and changes nothing. x and y are
	 * pixels relative to a grid whose top-left cell is at (10, 10).
	 */
	public boolean tryToShoot(int[][] targetArray, Entity[][] targetGrid, int x, int y)
		{
		boolean valid = false;
		// Pixel to cell: x = 100 gives (100-10)/30 = 3. Integer division maps every pixel of a 30
		// px cell to one index.
		int xnum = (x-10)/30;
		int ynum = (y-10)/30;
		//Miss
		if (targetArray[ynum][xnum] == 0)
			{
			targetArray [ynum][xnum] = 1;
			targetGrid[ynum][xnum] = new Miss(this, x, y);
			valid = true;
			}
		//Hit
		else if (targetArray[ynum][xnum] == 2)
			{
			//Update arrays
			targetArray[ynum][xnum] = 3;
			((Ship) targetGrid[ynum][xnum]).setIsAlive(false);
			targetGrid[ynum][xnum] = new Hit(this, x, y);
			valid = true;
			}
		return valid;
		}

//Image methods
protected static ImageIcon createImageIcon(String path)
	{
	// The path is resolved relative to the Game class; a missing resource is logged and null is
	// returned.
	URL imgURL = Game.class.getResource(path);
	if (imgURL != null)
		{
		return new ImageIcon(imgURL);
		}
	else
		{
		System.err.println("Resource not found: " + path);
		return null; 
		}
	}

/**
 * Returns true only when the shot lands on a cell not shot before, which passes the turn back to
 * the player. A false return leaves playerShooting false, so the loop calls this again on the next
 * pass until a fresh cell is hit.
 */
public boolean aiShoot()
	{
	boolean validShot = false;
	int Xcord = 0;
	int Ycord = 0;
	int targetFound = 0;
	//Cardinal direction flags
	int n = 0;
	int s = 0;
	int w = 0;
	int e = 0;
		//For loops to find hit coordinates
	for (int yhit = 0; yhit < 10; yhit++)
		{
		// The inner loop stops once targetFound is 1, so the target comes from the first hit cell
		// in row-major order that still has an unshot neighbour. Earlier hits with no such
		// neighbour leave all four flags at 0.
		for (int xhit = 0; (xhit < 10) && (targetFound == 0); xhit++)
			{
			if (myHitGrid[yhit][xhit] == 3)
				{
				Xcord = xhit;
				Ycord = yhit;
				//Cardinal direction detectors for Hits
				//North
				if (Ycord > 0)
					{
					// A neighbour counts as open when it is water (0) or an unhit ship (2), that
					// is, any cell tryToShoot still accepts.
					if (myHitGrid[Ycord-1][Xcord] == 0)
						{
						n = 1;
						}
					else if (myHitGrid[Ycord-1][Xcord] == 2)
						{
						n = 1;
						}
					}
				//South
				if (Ycord < 9)
					{
					if (myHitGrid[Ycord+1][Xcord] == 0)
						{
						s = 1;
						}
					else if (myHitGrid[Ycord+1][Xcord] == 2)
						{
						s = 1;
						}
					}
				//West
				if (Xcord > 0)
					{
					if (myHitGrid[Ycord][Xcord-1] == 0)
						{
						w = 1;
						}
					else if (myHitGrid[Ycord][Xcord-1] == 2)
						{
						w = 1;
						}
					}
				//East
				if (Xcord < 9)
					{
					if (myHitGrid[Ycord][Xcord+1] == 0)
						{
						e = 1;
						}
					else if (myHitGrid[Ycord][Xcord+1] == 2)
						{
						e = 1;
						}
					}
				}
			//Move towards the first open neighbour
			if (w == 1)
				{
				targetFound = 1;
				Xcord--;
				}
			else if (e == 1)
				{
				targetFound = 1;
				Xcord++;
				}
			else if (n == 1)
				{
				targetFound = 1;
				Ycord--;
				}
			else if (s == 1)
				{
				targetFound = 1;
				Ycord++;
				}
			}
		}
	// runTime counts calls since the last random shot. Once it passes 500, the targeted pick is
	// dropped for one random shot and the count starts over.
	if (runTime > 500)
		{
		targetFound = 0;
		runTime = 0;
		}
	if (targetFound == 0)
		{
		//Get random y coordinate
		Ycord = (int) (Math.random()*10);
		//If even integer get an even integer
		if ((Ycord%2) == 0)
			{
			switch ((int) (5*Math.random()))
				{
				case 0: Xcord = 0;
				break;
				case 1: Xcord = 2;
				break;
				case 2: Xcord = 4;
				break;
				case 3: Xcord = 6;
				break;
				case 4: Xcord = 8;
				break;
				}
			}
		//Get an odd integer
		else
			{
			switch ((int) (5*Math.random()))
				{
				case 0: Xcord = 1;
				break;
				case 1: Xcord = 3;
				break;
				case 2: Xcord = 5;
				break;
				case 3: Xcord = 7;
				break;
				case 4: Xcord = 9;
				break;
				}
			}
		runTime = 0;
		}
	//Hit detection
	validShot = tryToShoot(myHitGrid, myGrid, (Xcord*30)+10, (Ycord*30)+10);
	runTime++;
	
	return validShot;
	}
	
/**
 * Places all five enemy ships at random on hisHitGrid, types 0..4 in order. row and column give
 * the start cell, and direction 0 means vertical. Each ship's while loop repeats until every cell
 * is on the grid and free, rerolling all three. The shipDir field is overwritten.
 */
public void tryToPlaceHisShip(Graphics2D bfg, int row, int column, boolean[] drawList, int direction)
		{
		//Set the direction of the ship
			if (direction == 0)
				{
				shipDir = "V";
				}
			else
				{
				shipDir = "H";
				}
		while (drawList[0])
			{
			if (shipDir.equals("H"))
				{
				for (int i = 0; i < 2; i++)
					{
					try
						{
						if (hisHitGrid[row][column+i] != 0)
							{
							draw = false;
							//Reroll values that suck
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			else
				{
				for (int i = 0; i < 2; i++)
					{
					try
						{
						if (hisHitGrid[row+i][column] != 0)
							{
							draw = false;
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
						}
					}
			if (draw == true)
				{
				//Placement for loop
				for (int i = 0; i < 2; i++)
					{
					if (shipDir.equals("V"))
						{
						hisHitGrid[row+i][column] = 2;
						hisGrid[row+i][column] = hisShips[0][i];
						hisShips[0][i].setX((column*30)+10);
						// Enemy grid pixels: row 2, segment 1 gives y = 60+30+330 = 420; column 3
						// gives x = 100.
						hisShips[0][i].setY((row*30)+(30*i)+330);
						hisShips[0][i].draw(bfg);
						}
					if (shipDir.equals("H"))
						{
						hisHitGrid[row][column+i] = 2;
						hisGrid[row][column+i] = hisShips[0][i];
						hisShips[0][i].setX((column*30)+(30*i)+10);
						hisShips[0][i].setY((row*30)+330);
						hisShips[0][i].draw(bfg);
						}
					
					}
				//Mark the ship as placed
				drawList[0] = false;
				}
			}
		//Re-roll for the next ship
		column = (int)(Math.random()*10);
		row = (int)(Math.random()*10);
		direction = (int) (Math.random()*2);
		if (direction == 0)
			{
			shipDir = "V";
			}
		else
			{
			shipDir = "H";
			}
		while (drawList[1])
			{
			if (shipDir.equals("H"))
				{
				for (int i = 0; i < 3; i++)
					{
					try
						{
						if (hisHitGrid[row][column+i] != 0)
							{
							draw = false;
							//Reroll values that suck
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			else
				{
				for (int i = 0; i < 3; i++)
					{
					try
						{
						if (hisHitGrid[row+i][column] != 0)
							{
							draw = false;
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
						}
					}
			if (draw == true)
				{
				//Placement for loop
				for (int i = 0; i < 3; i++)
					{
					if (shipDir.equals("V"))
						{
						hisHitGrid[row+i][column] = 2;
						hisGrid[row+i][column] = hisShips[1][i];
						hisShips[1][i].setX((column*30)+10);
						hisShips[1][i].setY((row*30)+(30*i)+330);
						hisShips[1][i].draw(bfg);
						}
					if (shipDir.equals("H"))
						{
						hisHitGrid[row][column+i] = 2;
						hisGrid[row][column+i] = hisShips[1][i];
						hisShips[1][i].setX((column*30)+(30*i)+10);
						hisShips[1][i].setY((row*30)+330);
						hisShips[1][i].draw(bfg);
						}
					
					}
				//Mark the ship as placed
				drawList[1] = false;
				}
			}
			//Re-roll for the next ship
			column = (int)(Math.random()*10);
		row = (int)(Math.random()*10);
		direction = (int) (Math.random()*2);
		if (direction == 0)
			{
			shipDir = "V";
			}
		else
			{
			shipDir = "H";
			}
		while (drawList[2])
			{
			if (shipDir.equals("H"))
				{
				for (int i = 0; i < 3; i++)
					{
					try
						{
						if (hisHitGrid[row][column+i] != 0)
							{
							draw = false;
							//Reroll values that suck
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			else
				{
				for (int i = 0; i < 3; i++)
					{
					try
						{
						if (hisHitGrid[row+i][column] != 0)
							{
							draw = false;
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
						}
					}
			if (draw == true)
				{
				//Placement for loop
				for (int i = 0; i < 3; i++)
					{
					if (shipDir.equals("V"))
						{
						hisHitGrid[row+i][column] = 2;
						hisGrid[row+i][column] = hisShips[2][i];
						hisShips[2][i].setX((column*30)+10);
						hisShips[2][i].setY((row*30)+(30*i)+330);
						hisShips[2][i].draw(bfg);
						}
					if (shipDir.equals("H"))
						{
						hisHitGrid[row][column+i] = 2;
						hisGrid[row][column+i] = hisShips[2][i];
						hisShips[2][i].setX((column*30)+(30*i)+10);
						hisShips[2][i].setY((row*30)+330);
						hisShips[2][i].draw(bfg);
						}
					
					}
				//Mark the ship as placed
				drawList[2] = false;
				}
			}
			//Re-roll for the next ship
			column = (int)(Math.random()*10);
		row = (int)(Math.random()*10);
		direction = (int) (Math.random()*2);
		if (direction == 0)
			{
			shipDir = "V";
			}
		else
			{
			shipDir = "H";
			}
		while (drawList[3])
			{
			if (shipDir.equals("H"))
				{
				for (int i = 0; i < 4; i++)
					{
					try
						{
						if (hisHitGrid[row][column+i] != 0)
							{
							draw = false;
							//Reroll values that suck
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			else
				{
				for (int i = 0; i < 4; i++)
					{
					try
						{
						if (hisHitGrid[row+i][column] != 0)
							{
							draw = false;
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			if (draw == true)
				{
				//Placement for loop
				for (int i = 0; i < 4; i++)
					{
					if (shipDir.equals("V"))
						{
						hisHitGrid[row+i][column] = 2;
						hisGrid[row+i][column] = hisShips[3][i];
						hisShips[3][i].setX((column*30)+10);
						hisShips[3][i].setY((row*30)+(30*i)+330);
						hisShips[3][i].draw(bfg);
						}
					if (shipDir.equals("H"))
						{
						hisHitGrid[row][column+i] = 2;
						hisGrid[row][column+i] = hisShips[3][i];
						hisShips[3][i].setX((column*30)+(30*i)+10);
						hisShips[3][i].setY((row*30)+330);
						hisShips[3][i].draw(bfg);
						}
					
					}
				//Mark the ship as placed
				drawList[3] = false;
				}
			}
			//Re-roll for the next ship
			column = (int)(Math.random()*10);
		row = (int)(Math.random()*10);
		direction = (int) (Math.random()*2);
		if (direction == 0)
			{
			shipDir = "V";
			}
		else
			{
			shipDir = "H";
			}
		while (drawList[4])
			{
			if (shipDir.equals("H"))
				{
				for (int i = 0; i < 5; i++)
					{
					try
						{
						if (hisHitGrid[row][column+i] != 0)
							{
							draw = false;
							//Reroll values that suck
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			else
				{
				for (int i = 0; i < 5; i++)
					{
					try
						{
						if (hisHitGrid[row+i][column] != 0)
							{
							draw = false;
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							break;
							}
						else
							{
							draw = true;
							}
						}
						catch (ArrayIndexOutOfBoundsException offGrid)
							{
							column = (int)(Math.random()*10);
							row = (int)(Math.random()*10);
							direction = (int) (Math.random()*2);
							if (direction == 0)
								{
								shipDir = "V";
								}
							else
								{
								shipDir = "H";
								}
							draw = false;
							break;
							}
					}
				}
			if (draw == true)
				{
				//Placement for loop
				for (int i = 0; i < 5; i++)
					{
					if (shipDir.equals("V"))
						{
						hisHitGrid[row+i][column] = 2;
						hisGrid[row+i][column] = hisShips[4][i];
						hisShips[4][i].setX((column*30)+10);
						hisShips[4][i].setY((row*30)+(30*i)+330);
						hisShips[4][i].draw(bfg);
						}
					if (shipDir.equals("H"))
						{
						hisHitGrid[row][column+i] = 2;
						hisGrid[row][column+i] = hisShips[4][i];
						hisShips[4][i].setX((column*30)+(30*i)+10);
						hisShips[4][i].setY((row*30)+330);
						hisShips[4][i].draw(bfg);
						}
					
					}
				//Mark the ship as placed
				drawList[4] = false;
				}
			}
	}

	//Main method
	public static void main(String[] args)
		{
		// The splash image is loaded from a file path relative to the working directory, unlike
		// the sprites, which go through createImageIcon.
		JOptionPane.showMessageDialog(null, "", "Battleship", JOptionPane.INFORMATION_MESSAGE, new ImageIcon("sprites/splash2.png"));
		new Game();
		}
	
	}
