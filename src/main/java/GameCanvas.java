/*
 * Runs the game for FirstCanvas. newGame builds the sprite list and starts a Timer whose
 * AnimationTest task calls fc.callPaint every 40 ms. On each tick, paint first advances the clock,
 * the level changes, scrolling, the laser and the end-of-game checks, and then draws. Key handlers
 * only change speeds, flags and the menu selection, and paint acts on them in the next frame.
 * Static fields such as level, now, start and speed_x are shared with the sprite classes, which
 * read them in their own update methods. paint needs the images from loadImages and the sprites
 * from newGame before its first frame.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;

import java.io.IOException;
import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class GameCanvas  
{
	boolean isHighScore;
	boolean showselect;
	int ascrolld = 0;
	int ascroll = -60;
	Graphics g;
	Witch witch;
	AirHurdle crow;
	MyMidlet md;
	Timer ts;
	Image glow ,bar, popup , kiss;
	Image [] heart= new Image[3];
	Image back, back1;
	Image bottle;
	Image beam;
	Image last;
	Image lastwin, lastlose;
	
	/**
	 * During play, level is 1 or 2. far counts the frames of the level-2 transition.
	 */
	static int  level, far;
	boolean win, lose, showText;
	/**
	 * now is true during the level-2 transition. The background scrolls only while flying is true.
	 */
	static boolean start, flying, laser, showDragon, showGirl, now;
	static boolean play;
	boolean change;
	int sx;
	/**
	 * bx1 always equals bx + 352. They start that far apart, and bx <= -352 exactly when bx1 <= 0,
	 * so both wrap in the same frame.
	 */
	int bx, bx1;
	int botx, boty;
	int lsx;
	int dur, durnew;
	SelectScreen ss;
	
	
	int W, H;
	int score;
	int points;
	int kill;
	TGVector tgv;
	DirectGraphics dg;
	boolean pause;
    boolean once;
	boolean fire; 
	static boolean hamhit = false;
	boolean isGameOver;
	FirstCanvas fc;
	/**
	 * time starts at 3 and count at 1, and each drops by one on every wrap of secondsLeft. choco
	 * sets the bar length.
	 */
	int time, tsec, secondsLeft, tmin, count, tickFrame, choco;
	/**
	 * newGame sets 4. The slow key decrements and then raises anything below 6 to 6, so pressing
	 * it at 4 gives 6.
	 */
	static int speed_x;
	static int speed_y;
	static int lives;
	/**
	 * Selected menu row, 1 to 3, kept in step with ss.highlightY by keyPressed.
	 */
	static int currentsel =1;
	
	
	/**
	 * W and H come from fc, so fc must already be sized. An IOException stops the loading chain at
	 * the failing class and only prints a line, so the later image arrays stay null.
	 */
	public GameCanvas( FirstCanvas fc )
	{
		this.fc = fc;
		md = fc.md;
		ss=new SelectScreen(md);
		 W = fc.getWidth();
		 H = fc.getHeight();
	

	try{
		md.val++;
		Witch.initResources();
		Magical.initResources();
		AirHurdle.initResources();
		md.val++;
		Fireball.initResources();
	}catch(IOException e)
	{
		System.out.println("Error loading image");
	}
	
	}

	/**
	 * No initial delay and a 40 ms period, which gives about 25 frames per second.
	 */
	public void startTimer()
	{
		ts = new Timer();
		ts.schedule(new AnimationTest(this), 0, 40);
	}

	public void endTimer()
	{
		// The null check lets repeated calls, such as one on every game-over frame, do nothing
		// after the first.
		if(ts!=null)
		{
			ts.cancel();
			ts=null;
		}
	}

	public void newGame()
	{
		showselect=true;
		isHighScore  =false;
		lives=3;
		// The first paint replaces this with level 1, because time is 3 and count is 1.
		level=3;
		score=0;
		points=0;
		far = 0;
		botx=176;
		boty=70;
		choco=120;
		msg=0;
		tmin=1;
		count=1;
		tsec=0;
		secondsLeft=60;
		time=3;
		
		dur=5;
		durnew=80;
		lsx=50;
		sx=0;
		bx=0;
		bx1=352;
		
		speed_x=4;
		speed_y=0;
		
		start=true;
		flying=false; 
		now = false;
		laser = false;			
		showGirl = false;
		change = false;
		pause=false;
		once=true;
		fire=false; 
		isGameOver=false;
		showText=false;
		win=false;
		lose=false;
		if(fc.isSound==1)
			{hamhit = true;}
		else
			hamhit = false;
		
		ascroll = -60;
		ascrolld = 0;
		
		
		// The sprites exist before the timer starts, because paint reads witch, crow and tgv on
		// its first frame.
		witch = new Witch(W, H);
		crow = new AirHurdle(W, H);
		tgv = new TGVector(this); 
		tgv.add(witch);
		tgv.add(new Fireball(W,H));
		tgv.add(crow);
		for(int i=0; i<6;i++)
			{tgv.add(new Magical(i, W, H));}
		startTimer();
	}

		
		public void loadImages()
		{
			// Any failed load jumps to the catch, leaving that image and every later one null.
			try
			{
				md.val++;
				
	    	   back=Image.createImage("/image/grey-copy.png");
	    	   back1=Image.createImage("/image/champanevalley.png");
			   bottle  = Image.createImage("/image/bottle.png");
			   md.val++;
			   
			   md.val++;
			   last = Image.createImage("/image/last.png");
			   lastwin = Image.createImage("/image/endchar2.png");
			   lastlose = Image.createImage("/image/endchar.png");
			   md.val++;
			   
			   
			   beam=Image.createImage("/image/beam.png");
			   glow = Image.createImage("/image/glow.png");
			   md.val++;
			   
			   bar=Image.createImage("/image/bar.png");
				popup = Image.createImage("/image/popup.png");
			   kiss = Image.createImage("/image/kiss.png");
			   
			   
			   for(int i = 0;  i<3; i++)
				  {
					  heart[i] = Image.createImage("/image/heart"+i+".png");
				  }
			  
			}
			catch(Exception e)
			{
				System.out.println("Images not loaded");
				
			}
		}
	
		public void calScore(int points){
			score+=points;
		}

	
		public void paint(Graphics g)
	{
		
		// DirectGraphics is taken once from the first Graphics and then reused.
		if(dg==null)
			dg=DirectUtils.getDirectGraphics(g);
		
		//*********Timer**************//
		if(start==true)
			dur=5;
		// While start holds, the clock is frozen and dur stays at 5.
		if(start==false)
		{
			// Every 15 frames choco drops by one and the clock ticks. With secondsLeft starting at 60,
			// the first wrap comes after 61 ticks (915 frames, about 37 s), lowering time and count.
			tickFrame++;
			if(tickFrame==15)
			{
				tickFrame=0;
				choco--;
			}
		
			if(tickFrame==0)
			{
				if(count>=0)
				{
			// count*60/60 is just count. Trace: after two wraps count is -1 and time is 1, which
			// stops the clock and lets the level check below pick level 2 or the low-score end.
			// Level 2 resets count to 1, so two more wraps give time -1 and the time-out end.
			tmin=Math.abs(count*60/60);
			if(tmin>=0)
			{
				if(secondsLeft==0)
				{secondsLeft=59;tmin--;time--;count--;
				
				}
					else{secondsLeft--;}
					// secondsLeft stays between 0 and 59 here, so tsec equals it.
					tsec=secondsLeft%60;	
				}
			}
		}
	}
		
		if((score>900)){showGirl=true;}
		
		//******display msg only when level ii is reached & score >900 
		if(level==2 && showGirl==true){
			
			// msg 4 matches no text branch, so the game-over screen draws the win line instead.
			msg = 4;
			isGameOver = true;
			fc.checkHighScore(score);
			win = true;
			lose = false;
			
		}
	
		
		// **********display msg when no lives are left
		if((lives<=0) &&( !isGameOver))
		{
				// The isGameOver guard lets this run once, so checkHighScore is called once.
				msg = 0;
				isGameOver = true;
				fc.checkHighScore(score);
				win = false;
				lose = true;
		}
		
		
		//********level change to i**********//time upto 3
		if((time>=3) && (count > 0))
		{
			
			// This holds only before the first wrap, while time is 3 and count is 1.
			level=1;
						
		}

		// **********level change to ii time=1 to 0		
		else if((time<=1) && ((time>=0) && (level==1)))  
		{
			
			// ******display msg when the score is too low to reach level ii
			 	if(score>=400 && (count<0) )
		    	{
		    		// This needs 400 points when the clock stops. far=0 and now=true start the
		    		// transition drawn later, and count=1 restarts the clock for two more wraps.
		    		far=0;
		    		level=2;
		    	
				    count=1;
					now=true;
				    dur=5;
				    lsx=witch.xP + 30;
					
		    	}
		    	else if(score<400 && (count<0) )
		    	{
		    		// msg 3 makes the game-over screen show the 400-point minimum.
		    		displayMsg(3);
		    	}
		}
		
		
		
		
		
		// *********display msg when time is ending*************//
		if(count<0 && time<0 && isGameOver==false)
		{
			// Reached after level 2's clock runs out.
			msg = 0;
			isGameOver = true;
			tsec = 0;
			fc.checkHighScore(score);
			win = false;
			lose = true;
		}
		
		// ********scroll the background*************//
		if(flying==true && isGameOver==false)
		{
			// At speed 4, bx reaches -352 after 88 frames, and both images wrap together.
			bx-=speed_x;
			bx1-=speed_x;
			if(bx<=-352)
				bx=0;
			if(bx1<=0)
				bx1=352;
		}
		
		
		// back1 replaces back once the transition sets change. No background is drawn on the
		// select screen.
		if (change==false && showselect==false)
		{
		g.drawImage(back,bx,0,20);
		g.drawImage(back,bx1,0,20);
		}
		else if (change==true && showselect==false)
		{
			g.drawImage(back1,bx,0,20);
			g.drawImage(back1,bx1,0,20);
		}
		if(!showselect)
		tgv.draw(g);
		
		// While start holds, the select screen or the start prompt covers the frame.
		if(start==true)
		{
			if(showselect)
			 ss.paint(g);
			else
			 showHelp(g);
			
			
		}
		// **********disply the score, and char on other levels rather than gameover,difficulty,select
		if(isGameOver==false && showselect==false)
		{
			g.setColor(0, 0, 0);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.drawString(String.valueOf(score), 5,0, 20);
				// With choco 120 the loop draws 30 slices at x 40 to 98, and choco drops one every
				// 15 frames.
				for(int i= 0; i< (choco/2); i=i+2)
				g.drawImage(bar, 40+i, 5, 20);
			
				// Anchor 24 is TOP|RIGHT, so the text ends at x 240.
				g.drawString("lives : " + lives, 240,0, 24);
		
			
		
			if(laser == true)// laser fired
			{
				
				try
				{
				if((fc.isSound == 1) && (fire == false))
				{
					
				}
				}catch(Exception e)
				{e.printStackTrace();}

				fire = true;
				// The beam draws at lsx and then moves 25 px. From 50 it appears at 50, 75 and so
				// on up to 175 over six frames, then lsx passes 180 and resets to just right of
				// the witch.
				g.drawImage(beam, lsx,witch.yP + 11, 20);
				lsx += 25;
				
				if(lsx >= 180) // to prevent from drawing outside the screen 
				{
					lsx= witch.xP + 30;
					fire = false;
					laser = false;
				}
				
				// The laser may already be cleared above in this frame, so collision is tested
				// only while the beam is live.
				if(laser) // to identify whether the shot is aviable or not
				{
					if(crow.hit == false)
						checkCollision(witch.yP + 10, crow.yPosition + 2);
				}
				
				
			}

			if((witch.dying==5) || (witch.dying==1) || (witch.grounded == true))
			{
				// The heart follows witch.die: the first image for 0-4, the second for 5-8, the
				// third for 9-15, none above 15. The popup draws regardless.
				if(witch.die<=4)
					g.drawImage(heart[0], witch.xP + 8, witch.yP, 20);
				else if(witch.die>4 && witch.die<=8)
					g.drawImage(heart[1], witch.xP + 8, witch.yP, 20);
				else if(witch.die>8 && witch.die<=15)
					g.drawImage(heart[2], witch.xP + 8, witch.yP, 20);
				
				
				g.drawImage(popup, witch.xP - 10, witch.yP-35, 20);
			}
			
			
			
			// Holds the crow on frame 2 once it is hit, since AirHurdle.update stops animating it
			// then.
			if(crow.hit)
				crow.frame=2;
			
			// The glow and kiss stay up for five frames as dur counts 5 down to 0, and then dur
			// resets to 5.
			if((showText==true) && (witch.dying == 0) && (dur >= 0))
			{
				g.drawImage(glow, witch.xP, witch.yP, 20);
				g.drawImage(kiss, witch.xP+10 , witch.yP+8, 20);
				dur--;
				
				if(dur ==0)
				{
					showText = false;
					dur = 5;
				}
				
			}
			
			// The witch and the scroll stop while far counts up. At 20 the background switches and
			// the witch hides, the title shows every fourth frame, and at 60 now clears, so the
			// block ends at far 60.
			if(now==true && far<80)
			{
				far++;
				flying = false;
				crow.hide();
				crow.setVelocity(0,0);
				g.setColor(255, 0, 0);
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				botx-=3;
				
				if(far==20){
					
					change=true;		
					witch.hide();
				}
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE));
				if(far%4==0)
					g.drawString("LEVEL II" , 110 , 160,Graphics.HCENTER|Graphics.TOP);
				if(far== 60)
				{
					
					now=false;
					flying = true;
					witch.show();
					crow.show();
					flying = true;
					// Refilling choco gives level 2 a full bar.
					choco=120;
					
				}
				
			}
		}
		
		//	*********************game over elements
		if(isGameOver==true && showselect==false)
			{
			
			// Stops the sound, draws the end art and score, and endTimer stops further ticks.
			if(md.sound.isPlaying)
			{
				md.sound.stopSound();
			}
	
			g.drawImage(last, 0, 0, 20);
		
	
		
			if (win)
			{
				g.drawImage(lastwin,15,144,20);
				
			}
			else if(lose)
			{
				g.drawImage(lastlose,50,144,20);
				
			}
		
			g.setColor(0, 0, 0);
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
				if (lose)
					g.drawString("You've lost your girl. " , W/3+30 , H-290,Graphics.HCENTER|Graphics.TOP);
				
			g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
			g.setColor(0, 0, 0);
			g.drawString("   Score  :    " + score, W/3-10 , H-50, 0);
			
			
			g.setColor(0, 0, 0);
			if(msg==3)
				g.drawString("Minimum points needed=400",5,80,0);
			else if (win)
			{
				g.drawString("Love You Sweet Heart!",W/3 +30,H-290,Graphics.HCENTER|Graphics.TOP);
			}
			fc.drawBottom(g);
			endTimer();
			
			// isHighScore chooses between the submit prompt and the menu.
			if(isHighScore)
				fc.drawMessageHS(g,"Submit Score");
			else
				fc.drawMenu(g,"Menu","Exit");

		}
	
	}
	
	public void checkCollision(int y , int dy)
	{
		// The crow counts as hit when y lies in dy..dy+20, inclusive. For example, witch.yP 50
		// gives y 60, a crow at 45 gives dy 47, and 60 falls inside 47..67.
		if(((y>=dy)&&(y<=(dy+20))))
		{
			crow.hit=true;
		}
	}
	

	/**
	 * msg is 0 for a loss, 3 for too few points and 4 for a win. Only 3 changes the game-over
	 * text.
	 */
	int msg;
	/**
	 * Ends the game as a loss and stores message i.
	 */
	protected void displayMsg(int i)
	{
		msg = i;
		isGameOver = true;
		fc.checkHighScore(score);
		
		win = false;
		lose = true;
	}
	
	
	
	public void drawInstructions(Graphics g)
	{
		int p, q;
		
		// The lines step 20 px down from y 40.
		p = 10;
		q = 40;
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
		g.setColor(0,0,0);
		g.drawString("Game Controls",p-1,q,20);
		q = q+20;
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
		g.setColor(0,0,0);
		g.drawString("The default keys to do",p,q,20);
		q = q+20;
		g.drawString("Up   : Up/ Key 2",p,q,20);
		q = q+20;
		g.drawString("Down : Down/ Key 8",p,q,20);
		q = q+20;
		g.drawString("Slow : Left/ Key 1",p,q,20);
		q = q+20;
		g.drawString("Fast : Right/ Key 0/ 3",p,q,20);
		q = q+20;
		g.drawString("Attack Cupid : Select/ 5",p,q,20);
		q = q+20;
	}
	
	public int drawSynopsis(Graphics g,int page_no) 
	{
		
		// Clamps page_no to 1 or 2 and returns it, so 0 gives 1 and 5 gives 2. The plain arrow is
		// drawn unless on page 1, the flipped one unless on page 2.
		page_no=(page_no<1)?1:(page_no>2)?2:page_no;
		g.setColor(255, 255, 255);
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);

		if(page_no!=1) 
			g.drawImage(fc.s_arrow,W/2,297,Graphics.HCENTER|Graphics.TOP);
		if(page_no!=2) 
			// same arrow image, flipped vertically
			dg.drawImage(fc.s_arrow,W/2 + 1,302,Graphics.HCENTER|Graphics.TOP,DirectGraphics.FLIP_VERTICAL);
		int p, q;
		
		p = 10;
		q = 50;
		if(page_no==1)
		{        
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString("Story-Line",p,q,20);
				q = q+22;
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString(" A comic film which is about two",p,q,20);
				q = q+20;
				g.drawString(" married couples and boredom",p,q,20);
				q = q+20;
				g.drawString(" which creeps into their marriage.",p,q,20);
				q = q+20;
				g.drawString(" The movie then shows how they",p,q,20);
				q = q+20;
				g.drawString(" tackle with the temptation of",p,q,20);
				q = q+20;
				g.drawString(" some fun outside their",p,q,20);
				q = q+20;
				g.drawString(" marriage. With  Irfan (Samit), ",p,q,20);
				q = q+20;
				g.drawString(" Rahul bose(Rishi) and Rahul",p,q,20);
				q = q+20;
				g.drawString(" Khanna(Veer) all out ",p,q,20);
				q = q+20;
				g.drawString(" to try their heart ",p,q,20);
				q = q+20;
				g.drawString(" out for Soha (Mita)",p,q,20);
				q = q+20;
						
		}
		else if(page_no==2)
		{
				
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString(" is all leading to confusion. And",p,q,20);
				q = q+20;
				g.drawString(" thus making all a Dill Kabaddi.",p,q,20);
				q = q+15;
	
		}
	
		return page_no;
	}
	
	
	public void showHelp(Graphics g)
	{
		g.setColor(51, 0, 102);
		
		// Fills a fixed 240x320 area, regardless of W and H.
		g.fillRect(0, 0, 240, 320);
		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
		
		// blink the start prompt
		durnew--;
		// durnew runs from 80 down to 1. The text shows when its last digit is 0-4, so it is on
		// for five frames and off for five.
		if(durnew==0)
			durnew=80;
		if((durnew%10<5))
		{

			g.setColor(255, 255, 255);
			g.drawString("PRESS RIGHT KEY TO START",120,160,17);
		}
	}

	public int castcrew(Graphics g,int page_no)
	{
		
		// Same clamping and arrows as drawSynopsis, with the arrows drawn 60 px higher.
		page_no=(page_no<1)?1:(page_no>2)?2:page_no;
		g.setColor(255, 255, 255);
		DirectGraphics dg=DirectUtils.getDirectGraphics(g);

		if(page_no!=1) 
			g.drawImage(fc.s_arrow,W/2,237,Graphics.HCENTER|Graphics.TOP);
		if(page_no!=2) 
			// same arrow image, flipped vertically
			dg.drawImage(fc.s_arrow,W/2 + 1,242,Graphics.HCENTER|Graphics.TOP,DirectGraphics.FLIP_VERTICAL);
		int p, q;
		
		p = 10;
		q = 50;
		if(page_no==1)
		{        
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString("Main Characters ",p,q,20);
				q = q+20;
				g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
				g.setColor(0,0,0);
				g.drawString("Irrfan Khan       -    Samit",p,q,20);
				q = q+20;
				g.drawString("Rahul Bose        -    Rishi",p,q,20);
				q = q+20;
				g.drawString("Rahul Khanna      -    Veer",p,q,20);
				q = q+20;
				g.drawString("Soha Ali Khan     -    Mita",p,q,20);
				q = q+20;
		}
        else if(page_no==2)
			{
        
        		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL));
        		g.setColor(0,0,0);
        		g.drawString("Crew- ",p,q,20);
        		q = q+20;
        		g.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        		g.setColor(0,0,0);
        		g.drawString("Producer: Lantern Studios",p,q,20);
        		q = q+20;
        		g.drawString("Director: Anil Senior",p,q,20);
        		q = q+20;
        		g.drawString("Music: Sachin Gupta",p,q,20);
        		q = q+20;
        		
        		
			}
		

		return page_no;
	}

	
	/**
	 * Handles when a key is pressed. During the game it changes the speed of the witch,
	 * moves her up or down and fires the laser. On the select screen it moves the
	 * selection and confirms it.
	 * @param keyCode The int value of the key that is pressed
	 */
	public void keyPressed(int keyCode) 
	{
		
		// Gameplay keys are ignored while the witch is dying or the select screen is showing.
		if(witch.dying == 0 && showselect == false)
		{
		// Negative codes are the device arrow and select keys.
		if (keyCode == -4 || keyCode == Canvas.KEY_NUM0 || keyCode==Canvas.KEY_NUM3)
			{
				// Speed rises before the cap is applied. The witch's velocity is set here only
				// while start is true.
				speed_x++;
				
				if(start)
				witch.setVelocity(speed_x,speed_y);
					
				if(speed_x>=10 && level==1)
					{
						speed_x=10;
					}
				else if(speed_x>=11 && level==2)
				{
					speed_x=11;
				}
			
				
				}
		else if (keyCode == -3 || keyCode==Canvas.KEY_NUM1)
		{
			speed_x--;
			
			// The floor is 6 on both levels.
			if(speed_x<=6)
				{
					speed_x=6;
				}
			
		}
		
		
		else if (keyCode == -1 || keyCode==Canvas.KEY_NUM2)
		{
			// A downward speed flips to -6. Otherwise each press lowers it by one, down to -8.
			// once lets only the first press of a hold set velocity or speed, which blocks
			// keyRepeated calls until keyReleased resets it.
			if(witch.yScroll == false)
			{
				if(speed_y>0)
				{
					speed_y=-6;
				}
				
				else if(speed_y<=0 && once==true){
					speed_y--;
				}
			if(speed_y<=-8){
				speed_y = -8;
			}
				if(flying==true && once)
				{
					witch.setVelocity(0, speed_y);
					once=false;
				}
		   
			}
		}
			
			
		else if (keyCode == -2 || keyCode == Canvas.KEY_NUM8)
		{
			// Mirrors the up key with +6 and a cap of 8. It also clears yScroll and shows witch
			// frame 2.
			if(speed_y<0)
			{
				speed_y=6;
			}
			
			else if(speed_y>=0 && once==true){
					speed_y = speed_y + 1;
					witch.frame = 2;	
			}
			if(speed_y>=8)
				speed_y = 8;
			if(flying==true && once)
			{
				witch.setVelocity(0, speed_y);
				once=false;
				witch.frame = 2;
				
			}
			witch.yScroll = false;
		}
			
		else if ((keyCode == -5) || (keyCode == 32)||(keyCode == Canvas.KEY_NUM5))
		{
			// The laser fires only when no beam is in flight and play has begun.
			if(!fire && !start)
			{
				witch.frame = 3; 
				laser = true;
			}
		}
		}
		else if(showselect==true)
		{
				
			if (keyCode == -2 || keyCode==Canvas.KEY_NUM8)
			{	
					//arrow down
					if(ss.highlightY<=138)
						{ss.highlightY+=70;
						}
					else ss.highlightY=68;
					if(currentsel <= 2)
						++currentsel;
					else currentsel=1;
							
			}	
			else if(keyCode==-1 || keyCode == Canvas.KEY_NUM2)
				{	
					//arrow up
					if(ss.highlightY>=138)
						{ss.highlightY-=70;
						}
					else
						ss.highlightY=208;
					if(currentsel >= 2)
						--currentsel;
					else
						currentsel=3;
			}
			else if(keyCode==8 || keyCode == 32)
			{
				// Keys 8 or 32 leave the select screen and reload the witch images. A load failure
				// is ignored.
				showselect =false;
				try
				{
					Witch.initResources();
				}catch(Exception e)
				{
					
				}
			}
		}
			

	}
	
	/**
	 * Handles when a key stops being pressed. Stops the witch's movement when the up or
	 * down key is released.
	 * @param keyCode The int value of the key that stops being pressed
	 */
	
		public void keyReleased(int keyCode) 
	{
		if (keyCode == -1 || keyCode==Canvas.KEY_NUM2)
		{
			// Stops the witch and resets once, so the next press can set velocity again.
			witch.setVelocity(0,0);
			once=true;
			
		}
		else if(keyCode==-2 || keyCode==Canvas.KEY_NUM8)
		{
			witch.setVelocity(0,0);
			once=true;
			witch.yScroll = false;
		}
	
	}
		
		
			public void keyRepeated(int keyCode){
				// Repeats go through keyPressed, where once blocks repeated velocity changes.
				keyPressed(keyCode);
			}

}
