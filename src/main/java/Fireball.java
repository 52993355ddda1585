/*
 * Fireball sprite whose update reads GameCanvas statics. On level 1 its leftward velocity is one
 * more than speed_x, on level 2 it is a fixed 6, and while the transition flag now is set it is
 * hidden. initResources must run before construction.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

class Fireball extends Sprite {

	public static Image[] image;

	public Fireball(int wScr, int hScr)
	{
		super(image, 0,1,4,180,20,0,0,25,wScr,hScr,BA_NULL);
		dying = 0;
		flip = 0;
	}

	public static void initResources() throws IOException
	{
		image = new Image[4];
		for(int i=0; i<4; i++)
			image [i] = Image.createImage("/image/ball"+i+".png");
	}

	public int update()
	{
		int val = super.update();
		// Hiding happens before the level branches, so it is hidden for the whole level-2
		// transition.
		if(GameCanvas.now)
		{
			hide();
		}
		// Level-1
		if(GameCanvas.level ==1 && !hidden && !GameCanvas.now  && !GameCanvas.start)
		{
			
				incAFrame(0,1);
			setVelocity(-GameCanvas.speed_x-1,0);
		}
		
		//Level-2
		else if(GameCanvas.level == 2 && !GameCanvas.now)
		{
		show();
		incAFrame(2, 3);
		// The level-2 velocity is set only while x is from -4 to 179; outside that range the
		// previous velocity stands.
		if(xPosition<180 && xPosition>-5)
		setVelocity(-6,0);
		}
			
		if(dying == 1)
		{
			die++;
			hide();
			
			// After 20 hidden updates it respawns at one of five points chosen by respawnPick. Any
			// other respawnPick keeps the old position.
			if(die==20)
			{
					switch(respawnPick)
					{
						case 0:
							setPosition(288, 80);
							
							break;
							
						case 1: 
							setPosition(379, 95);
							
							break;
							
						case 2:
							setPosition(322, 135); 
							
							break;
							
						case 3:
							setPosition(400, 180); 
							
							break;
							
						case 4:
							setPosition(455, 105);
							
							break;
					}
					show();
				die = 0;
				dying = 0;
			}
		}
		

		return val;
	}
	
}
