/*
 * Obstacle sprite that drifts left one pixel per update; initResources must run first, because the
 * constructor passes its shared static image array to Sprite.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

class AirHurdle extends Sprite{

public static Image[] image;
int yy;
static boolean hit;

	public AirHurdle(int wScr, int hScr)
	{
		super(image, 0, 1, 6, 280, 20, -2, 2, 20, wScr, hScr, BA_PARA);
		flip=0;
		dying = 0;
		hit = false;
	}

	public static void initResources() throws IOException
	{
		image = new Image[3];
		for(int i = 0; i<3; i++)
			image [i] = Image.createImage("/image/evil"+i+".png");
	}

	public int update()
	{
		int val = super.update();
		
		if(!hit)
			incAFrame(0,1);
		
		// yy changes only at these exact x values: up at 0, 88 and 176, down at 44 and 132, zero
		// beyond 176. At any other x it keeps its last value.
		if(xPosition==0||xPosition==88||xPosition==176)
			yy=-1;
		
		else if(xPosition==44||xPosition==132)
		{
			yy=1;
			
		}
		
		if(xPosition>176)
		{
		   
			yy=0;
		}
		
		if(dying == 1)
		{
			die++;
			hide();
			if(die==70)
			{
				die = 0;
				dying = 0;
				show();
				frameDelay = 6;
				setVelocity(-1, yy);
				
			}
		}
		if(GameCanvas.now == false)
		{
			setVelocity(-1, yy);
		}
		return val;
	}
}
