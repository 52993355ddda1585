/*
 * Runs the front end of a full-screen MIDP game and keeps its high-score table. The integer whichS
 * picks what paint draws: the splash image (-1), the heart intro that turns into the main menu (0
 * and 1), the running game handed to GameCanvas (2), the help, options, about, high-score,
 * synopsis and cast screens (3 to 8), and the exit prompt (9). Outside the game, a java.util.Timer
 * runs ShowAlert1 every 150 ms. keyPressed changes whichS, whichOne and help_page and then calls
 * callPaint to redraw at once. Scores are saved in record store "highlove" as "score#name" bytes,
 * and this class serves as the filter and comparator for that store.
 */
import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import com.nokia.mid.ui.FullCanvas;

import java.util.Timer;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.lcdui.Ticker;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;

public class FirstCanvas extends FullCanvas implements RecordFilter,RecordComparator, CommandListener
{ 
	 /**
	  * Opened afresh by each high-score method and closed again before that method returns.
	  */
	 RecordStore rs;
	 Form screen;
	 TextField txt;
	 Command ok;
	 Command cancel;
	 String name = "";
	 /**
	  * Score of the game just finished; set by checkHighScore and read by matches and
	  * commandAction.
	  */
	 int scr_cmp;
	 /**
	  * Intro frame counter; AnimateHeart raises it to 40 and then stops.
	  */
	 int heartFrame=0;
	 /**
	  * Slide offsets. incrx is the width of the header bar, or the heart's x offset in the intro.
	  * incrdx is the x where the bottom bar starts. takeAction resets them to 0 and 176.
	  */
	 int incrx=-176,incrdx=176;
	 String separator = "#";
	 /**
	  * Name of the record store that holds the high scores.
	  */
	 final String DBName = "highlove";
	 Ticker tick = new Ticker("You have a high score!");
	 Image backheart,sHeart,bHeart,dkbadd1,dkbadd2,dkbadd3,dkbadd4,mainpage,dilkabaddi;
	 /**
	  * Stays false until the menu is first painted, so keyPressed ignores every key during the
	  * splash and the intro.
	  */
	 boolean keyPress=false;
	 /**
	  * keyHandled lets a held key act only once; keyPressed sets it and keyReleased clears it. yy
	  * is the row cursor used by the list drawers.
	  */
	 int w,h,yy,keyHandled=0;
	 /**
	  * whichS is the screen state, whichOne the highlighted row, and isSound is 1 for sound on and
	  * 0 for off.
	  */
	 int whichS=-1,whichOne=0,isSound=1,isVibrator;
	 Timer tim; Graphics g;MyMidlet md;GameCanvas gc;int cc=0;
	 /**
	  * The order must match takeAction, which maps indexes 0 to 7 to states 2 to 9.
	  */
	 String menus[]={"PLAY GAME","HELP","OPTIONS","ABOUT","HIGH SCORE","STORY","CAST & CREW","EXIT"};
	 
	 Image im0;
	 /**
	  * Row 0 toggles sound, row 1 deletes the scores and row 2 returns to the menu; see the
	  * whichS==4 branch of keyPressed.
	  */
	 String setting[]={"SOUND     ","RESET SCORES","BACK"};
	 Image s_arrow;
	 Image pausescrn;
	 Image char0,char1,char2;
	 Font f;
	 /**
	  * hcounter flips between 1 and 2 on each menu or options frame, which makes the selected row
	  * blink.
	  */
	 int mcounter,hcounter;
	 /**
	  * Page shown on the about, synopsis and cast screens.
	  */
	 int help_page=1;
//---------------------------------------------------------------FirstCanvas Constructor-----------------------------
   public FirstCanvas(MyMidlet md_)
   {
        
	   // GameCanvas must exist before initImage, because initImage calls gc.loadImages.
	   md=md_; 
       gc=new GameCanvas(this); 
	   w=getWidth();
       h=getHeight();
	   mcounter=0;hcounter=0;
	   rs = null;
	   md.val=1;
	   initImage();
   }
//------------------------------------------------------ Custom Font Method-----------------------------------------
   public void setFont(int face, int style, int size) { 
       // Uses the saved field g, which only drawMenuPage and drawOptions assign, so one of them
       // must have run before this is called.
       f = Font.getFont(face,style,size); 
       g.setFont(f); 
   } 


   /**
    * Falls back to the default font when setFont has never run, so measuring works before any font
    * is chosen.
    */
   public int getStringWidth(String s) { 
       if (f == null) f = Font.getDefaultFont();
       return f.stringWidth(s); 
   } 

   public int getStringHeight() { 
       if (f == null) f = Font.getDefaultFont();
       return f.getHeight(); 
   } 
//-----------------------------------------------initImage----------------------------------------------------------    
   public void initImage()
  	{
  			// All loads share one try block. The first image that fails to load skips every later
  			// load, gc.loadImages included, and those fields stay null.
  			try 
			{	md.val=md.val+1;char0=Image.createImage("/char0.png");char1=Image.createImage("/char1.png");char2=Image.createImage("/char2.png");im0=Image.createImage("/im0.png");s_arrow=Image.createImage("/s_arrow.png");
				md.val=md.val+1;pausescrn= Image.createImage("/pause_scrn.png");
				md.val=md.val+1;
				backheart=Image.createImage("/im_0.png");
				dilkabaddi=Image.createImage("/main_page.png");
				sHeart=Image.createImage("/im_5.png");
				bHeart=Image.createImage("/im_6.png"); 
				dkbadd1=Image.createImage("/im_1.png");dkbadd2=Image.createImage("/im_2.png");dkbadd3=Image.createImage("/im_3.png");dkbadd4=Image.createImage("/im_4.png");
				mainpage=Image.createImage("/main_page.png");
				gc.loadImages();
			}catch(Exception e)
			{ 
				System.out.println(e);
			}
	}
 
//-----------------------------------------------------------drawMenu----------------------------------------------- 
	public void drawMenu(Graphics g,String left)
    {  g.setColor(255,255,255);
	   // Anchor 20 is TOP|LEFT, and 0x11 is TOP|HCENTER.
	   g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
       // Single left label near the bottom edge; anchor 20 is TOP|LEFT.
       g.drawString(left,8, 305, 20); 
    }  
//-----------------------------------------------------------incrx Animation----------------------------------------------- 
    public void drawAnimBack(Graphics g,String hdr)
    {  g.setColor(255,255,255);
       // Called once per frame. Each call moves both bars one step, so the animation's speed
       // follows the timer's repaint rate.
       g.fillRect(0,0,getWidth(),getHeight());
       g.setColor(84,96,255);
       // Starting from 0, this adds 8 per frame until the bar passes 145: 0, 8, … 144, 152.
       if(incrx<=145)incrx=incrx+8;//for x-cord
       g.fillRect(0,0,incrx,30);
       g.setColor(255,255,255);
       g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_LARGE));
       // The title waits until the bar is at least 90 px wide, so the text appears over a filled
       // strip.
       if(incrx>=90)g.drawString(hdr,15,6,20);
       g.setColor(255,0,0);
       // Starting from 176, this subtracts 8 per frame and reaches exactly 0 after 22 frames. The
       // screens wait for incrdx==0 before drawing their content.
       if(incrdx>=8)incrdx=incrdx-8;//for x-cord
       g.fillRect(incrdx,308,240,12);
       // Once the bar has settled, a character image is added at the bottom right: char1 for help
       // and synopsis, char2 for options and high score, char0 for cast. About gets none.
       if(incrdx==0)
       {if(whichS==3||whichS==7)g.drawImage(char1,240,308,Graphics.RIGHT|Graphics.BOTTOM);
        else if(whichS==4||whichS==6)g.drawImage(char2,240,308,Graphics.RIGHT|Graphics.BOTTOM);
        else if(whichS==8)g.drawImage(char0,240,308,Graphics.RIGHT|Graphics.BOTTOM);
       }
    }
//-----------------------------------------------------------------------Animation heart---------------------------------
   private void AnimateHeart(Graphics g)
   {  
       // Redraws the whole 240x320 intro frame.
       g.setColor(255,255,255);
       g.fillRect(0,0,240,320);
       g.drawImage(backheart,0,0,0);
       // heartFrame counts frames up to 40 and then stays there. In state 1, paint switches to the
       // menu once heartFrame passes 39.
       if(heartFrame>=0 && heartFrame<40)heartFrame++;
       // The ranges touch at 6, 10 and 16, and the first matching branch wins, so frame 6 shows
       // dkbadd1 and frame 10 shows dkbadd2.
       if(heartFrame<=6 && heartFrame>=0)g.drawImage(dkbadd1,6,240,Graphics.TOP|Graphics.LEFT);  
        else if(heartFrame<=10 && heartFrame>=6)g.drawImage(dkbadd2,6,240,Graphics.TOP|Graphics.LEFT);  
        else if(heartFrame<=16 && heartFrame>=10)g.drawImage(dkbadd1,6,240,Graphics.TOP|Graphics.LEFT);   
        else if(heartFrame<=28 && heartFrame>=16)g.drawImage(dkbadd3,6,240,Graphics.TOP|Graphics.LEFT);
        else g.drawImage(dkbadd4,6,240,Graphics.TOP|Graphics.LEFT);
     // md.x_in and md.y_in are indexed here by heartFrame from 1 to 29, so both need at least 30
     // entries.
     if(heartFrame<30)
     { g.drawImage(sHeart,md.x_in[heartFrame],md.y_in[heartFrame],0); 
     }
     else 
     {if(incrx<=0)incrx=incrx+10;//for x-cord
      g.drawImage(bHeart,120+incrx,30,Graphics.TOP|Graphics.HCENTER); 
     }  
   }  
//-----------------------------------------------------------drawMenu----------------------------------------------- 
   public void drawMenu(Graphics g,String left,String right)
   {  g.setColor(255,255,255);
      // Labels for the left and right corners, both anchored TOP|LEFT; the right one starts at x
      // 220.
      g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
      g.drawString(left,10, 300, 20); 
      g.drawString(right,220,300,20); 
   } 
//-----------------------------------------------------------drawMessageHS----------------------------------------------- 
   public void drawMessageHS(Graphics g,String left)
   {  g.setColor(255,255,255);
      g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
      g.drawString(left,10, 300, 20); 
   } 
//----------------------------------------------------------------------- drawBottom------------------------------------------------
   public void drawBottom(Graphics g)
   {  g.setColor(0,0,0);
      // Black 20 px strip at y 300 to 320 that sits behind the corner labels.
      g.fillRect(0,300,240,20);
   }  
//----------------------------------------------------------------------- drawHadder------------------------------------------------
   public void drawHadder(Graphics g,String s)
   {  g.setColor(0,153,255);
      g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
      g.drawString(s,10,4,20);
   }     
 //------------------------------------------------------------------ drawAbout -----------------------------------------------
   public int drawAbout(Graphics g,int page_no)
    { 
            // Clamps the page to 1..2 and returns it, and paint stores the result in help_page.
            // keyPressed can push help_page to 3 or -1, and the next paint pulls it back to 2 or
            // 1.
            if(page_no<1)page_no=1;
            else if(page_no>2)page_no=2;
           
            
               g.setColor(255,255,255);
               DirectGraphics dg = DirectUtils.getDirectGraphics(g);
            // Page 2 shows the up arrow and page 1 shows the same image flipped, drawn 1 px right
            // and lower, to point down.
            if(page_no!=1)
            {  g.drawImage(s_arrow, w/2, 297, 0x11);   
            }      
            if(page_no!=2)
            {  // arrow flipped to point down
             dg.drawImage(s_arrow, (w/2)+1, 302, 0x11,DirectGraphics.FLIP_VERTICAL );
            }      
         // Text origin; q moves down 20 px for each line.
         int p=10,q=35;
         if(page_no==1)
         {  g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
            // Anchor 3 is HCENTER|VCENTER, so im0 is centred on (110,140).
            g.drawImage(im0 ,110, 140,3);
            g.setColor(0,0,0);
            g.drawString("Copyright 2008",w/2,160,0x11);
            g.drawString("gamestudio.example",w/2,180,0x11);
         }
         else if(page_no==2)
         {  g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
            g.setColor(0,0,0);
            g.drawString("Game Play",p-1,q,20);  q+=20;
            g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
            g.setColor(0,0,0);
            g.drawString(" With boredom creeping in the",p,q,20);  q+=20;      
            g.drawString(" marriage, Irfan(Samit),Rahul",p,q,20);  q+=20;
            g.drawString(" Bose(Rishi), Rahul Khanna",p,q,20);  q+=20;
            g.drawString(" (Vir) is all set to try out",p,q,20);  q+=20;
            g.drawString(" something  new. Play as",p,q,20); q+=20; 
			g.drawString(" either of these cool dudes",p,q,20);  q+=20;
            g.drawString(" and cross the different levels",p,q,20);  q+=20;
			g.drawString(" of game with lots of twist",p,q,20);  q+=20;
            g.drawString(" and turns. Play",p,q,20);  q+=20;
            g.drawString(" this game to take",p,q,20);  q+=20;
            g.drawString(" Soha(Mita) away.",p,q,20); q+=20;  
	
          
    }

     return page_no;
}  

//----------------------------------------------------------------------- drawHighScore------------------------------------------------
   public void drawHighScore(Graphics g)
   {int y=70;	  
	// Column headings in red, followed by one row per stored score.
	g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_SMALL));
	g.setColor(255,0,0);    
	g.drawString("NAME",56,75,0);
	g.drawString("HIGH SCORES",127,75,0);
	g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN,Font.SIZE_SMALL));
	try 
	{    
		// Opens with create=true, so the first visit makes an empty store and draws only
		// placeholders.
		rs = RecordStore.openRecordStore(DBName,true);
		int no=rs.getNumRecords();
		// A null filter with this as comparator lists every record from highest to lowest score.
		// keepUpdated is false, so the list is a snapshot.
		RecordEnumeration  list=rs.enumerateRecords(null,this,false);
		while (list.hasNextElement()) 
	    {   
			byte[ ] data=list.nextRecord();
	        String temp=new String(data);
	        // Splits at the first '#': the score comes before it and the name after, so a '#'
	        // inside a name stays part of the name.
	        int ind=temp.indexOf(separator);
	        String score=temp.substring(0,ind);
	        String username=temp.substring(ind+1);
			// Rows start at y 100 and are 18 px apart.
			g.drawString(username,55,y+30,0);
			g.drawString(score,150,y+30,0);
	        y+=18;
        }
		// fill the remaining of the five slots with placeholders
		for(int i=no+1;i<=5;i++)
		{	
			g.drawString("**** ",55,y+30,0);
			g.drawString("0",150,y+30,0);
			y+=18;	
		}
	    // Any exception in this block is printed, and the table stays drawn only as far as it got.
	    rs.closeRecordStore();
        list.destroy();
	}
    catch (Exception e){e.printStackTrace();}
}
//-----------------------------------------------------------------drawMenuPage-----------------------------------------	
    public void drawMenuPage(Graphics g,String[] mm)
    {   if(md.sound.starting!=null){md.sound.stopSound();md.sound.starting.deallocate();md.sound.starting=null;}
        // Saves g so that setFont can use it.
        yy=48;this.g=g;
        g.drawImage(backheart,0,0,0);
        g.drawImage(dkbadd4,6,240,Graphics.TOP|Graphics.LEFT);    
        g.drawImage(bHeart,120,30,Graphics.TOP|Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
        hcounter++;
        if(hcounter>2)hcounter=1;
        // Only the selected entry (y 106) and the one after it (y 131, paler) are drawn; the other
        // passes only move yy down.
        for(int x=0;x<mm.length;x++)
        {   
			if(x==whichOne)
            {
            	if(hcounter==1)
                {
            		g.setColor(255,255,51);
                    g.drawString(mm[x], 120, 106,0x11);
                }
                else if(hcounter==2)
                {
                	g.setColor(255,255,255);
                    g.drawString(mm[x], 120, 106, 0x11);
                }
                g.setColor(255,200,200);
                g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
                // Hard Coded 
                if(x+1<=7)g.drawString(mm[x+1], 120, 131, 0x11);
                else g.drawString(mm[0], 120, 131, 0x11);
            }
            yy+=20; 
        }
    }
//----------------------------------------------------------------drawOptions ---------------------------------------------
    private void drawOptions(Graphics g,String[] mm)
    {   if(mm.length>4)yy=48;
        else yy=80;this.g=g;
        g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
        hcounter++;
        if(hcounter>2)hcounter=1;
        for(int x=0;x<mm.length;x++)
        {   if(x==whichOne)
            {if(hcounter==1){g.setColor(0,255,200);
                             g.drawString(mm[x], 98, yy+25, 0x11);}
             else if(hcounter==2){g.setColor(0,200,255);
                                  g.drawString(mm[x], 98, yy+25, 0x11);}  
             g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
             g.drawString(mm[x], 99,(yy+25)+1, 0x11); 
            }
            else{g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
                 g.setColor(0,0,0);
				 g.drawString(mm[x], 99,(yy+25)+1, 0x11); 
            }
            yy+=20;
        }
    }
//------------------------------------------------------------------------------------------------------------------------  
    public void startTimer()
    {
      // Makes a new Timer that runs ShowAlert1 at once and every 150 ms after. Callers check that
      // tim is null first, so two timers never run together.
      tim=new Timer();
	  tim.schedule(new ShowAlert1(this),0,150);
    }
//-------------------------------------------------------------------------------------------------------------------------    
    public void endTimer()
		{   
			// Cancels and drops the timer so that paint or showNotify can start a new one.
			if(tim!=null)
			{
				tim.cancel();
				tim=null;
			}
		} 
//------------------------------------------------------------------------------------------------------------------------
    protected void hideNotify() 
    {  
	   // During a game, losing the screen pauses play, stops gc's timer and the sound, and
	   // repaints, so the pause screen shows on return. Other states just stop the timer.
	   System.out.println("within hidenotify");
	   if(whichS==2)
	   {
           gc.pause=true;    
           gc.endTimer();
           if(isSound==1)md.sound.stopSound();
           callPaint();
       }
	   else
	   {	
		   endTimer();
	   }
    }
//-----------------------------------------------------------------------------------------------------------------------    
    protected void showNotify()
    { 
        // Restarts the timer on return, except in the game, which runs on gc's own timer.
        if(whichS!=2 && tim==null)startTimer();
    }
//---------------------------------------------------paint-------------------------------------------------------- 
    public void paint(Graphics g)
    { 
      // Also restarts the timer if it was stopped, for example after takeAction left the game.
      if(tim==null && whichS!=2)startTimer();
      g.setColor(0,0,0);
      // Clears the whole 240x320 screen to black before the state is drawn.
      g.fillRect(0,0,240,320);
      if(whichS==-1)
      {
        g.drawImage(dilkabaddi,0,0,0);     
      }
      else
      {       
			 if(whichS==0)   
             {
				 AnimateHeart(g);
			 }
			 else if(whichS==1)
             {
				// State 1 keeps the intro running until heartFrame passes 39. Then it draws the
				// menu and turns on key handling.
				if(heartFrame<=39) AnimateHeart(g); 
				else
				{
					 drawMenuPage(g,menus);keyPress=true;
			    }
			 }
			 else if(whichS==2 )
             {  
				// The game state only advances while the game is not over, but it is still
				// painted, and the pause screen is drawn on top when paused.
				if(!gc.isGameOver)
				{	gc.tgv.update();
				}
				gc.paint(g);
				if(gc.pause)
				{
					drawPause(g);     
				}
			}
			 else if(whichS==3)
			 {  
				 drawBottom(g); 
				 drawAnimBack(g,"HELP");
				 // Help text waits until the bottom bar has finished sliding.
				 if(incrdx==0)
                 {  gc.drawInstructions(g);
                 }  
                 drawMenu(g,"Menu");    
			 }
			 else if(whichS==4)
			 {
				 drawAnimBack(g,"OPTIONS");
				 if(incrdx==0)
                 {  drawOptions(g,setting);
                    drawSound(g);
                 }   
                 drawMenu(g,"Select");
                    
			 }
			 else if(whichS==5)
             {  drawBottom(g);
                drawAnimBack(g,"ABOUT");
                drawMenu(g,"Menu");   
                // The returned page is stored back, which keeps help_page within the range
                // drawAbout allows.
                if(incrdx==0)help_page=drawAbout(g,help_page);
             }     
			 else if(whichS==6)
             {  drawBottom(g);
                drawAnimBack(g,"HIGHSCORE");
                drawMenu(g,"Menu");   
                if(incrdx==0)drawHighScore(g);
             }
			 else if(whichS==7)
             {
				 drawBottom(g);
                 drawAnimBack(g,"SYSNOPSIS");
                 drawMenu(g,"Menu");   
                 // help_page takes back whatever page number gc returns.
                 if(incrdx==0) help_page=gc.drawSynopsis(g,help_page);
             }
			 else if(whichS==8)
			 {                    
                drawBottom(g);
                drawAnimBack(g,"CAST & CREW");
                if(incrdx==0)help_page=gc.castcrew(g,help_page);
                drawMenu(g,"Menu");    
             }
			 else if(whichS==9)
			 {
				 drawExit(g);   
			 }
	    }
      
}
//------------------------------------------------------------callPaint--------------------------------------------------
public void callPaint()
{   repaint();
    // serviceRepaints blocks until paint has run, so a state change made just before a call here
    // is drawn at once.
    serviceRepaints();
}
//-------------------------------------------------------  keyReleased----------------------------------------------------
    public void keyReleased(int keyCode)
    {  keyHandled=0;
	// Clearing keyHandled on every release lets the next press act again. In the game, releases
	// are passed on to gc.
	if (whichS == 2&&keyHandled==0){keyHandled=1;gc.keyReleased(keyCode);}
    }
//-----------------------------------------------------------------------------------------------------------------------    
    public void keyRepeated(int keyCode)
    {
		// Repeats only matter in the game; other screens ignore them.
		if ( whichS == 2)
		{   gc.keyRepeated(keyCode);
		
		}
    }

//----------------------------------------------------key Pressed------------------------------------------------------------
    public void keyPressed(int keyCode)
    {
		if(keyPress)
		{	
            // treat the FIRE game action (except key 5) as the select key
            if(keyCode!=KEY_NUM5&&getGameAction(keyCode)==FIRE ) {keyCode=' ';}
            // Navigation click for codes -1 and -2 on the menu and the options screen.
            if((whichS==1||whichS==4)&&(keyCode==-1||keyCode==-2)) 
            {
				 if(isSound==1)
				 {	 
					 try
					 {	 md.sound.playSound("up_down");
					 }
					 catch(Exception e)
					 {
						 System.out.println("sounds");						 
					 }
				 }	
			}
			if((whichS==1||whichS==4)&&keyCode==' ')
			{
				if(isSound==1);
			}
			// On the menu, -1 and -2 move the highlight and ' ' or -6 opens the highlighted entry.
			if(whichS==1&&(keyCode==-1||keyCode==-2||keyCode==32||keyCode==-6) )
			{   
				 // keyHandled is set on the first press and cleared in keyReleased, so one press moves
				 // or selects only once.
				 if(keyHandled==0)
				 {	keyHandled=1;
					 if(keyCode==-1)
                     {    
						 whichOne--;
                         // Wraps from the first entry to the last (7).
                         if(whichOne<0)whichOne=7;
						 yy-=20;
                     }
                     else if(keyCode==-2)
                     {    
						 whichOne++;
						 // Wraps from the last entry back to 0.
						 if(whichOne>7) whichOne=0;
                     }
					 else if(keyCode==' '||keyCode==-6)
					 { 
						 // Opens the screen for whichOne; see takeAction.
						 takeAction();
		  			 }
				 }

				callPaint();
			} 
			else if(whichS==2 &&keyCode==-6&&	gc.isHighScore&&	gc.isGameOver)
			{
				// Stops gc's timer only if it is still running.
				if(gc.ts!=null)gc.endTimer();
				enterName();
			}
			else if(whichS==2 &&gc.isGameOver&&keyCode==-6)
            {
				if(gc.ts!=null)gc.endTimer();
				whichS=1;callPaint();
			}
			else if(whichS==2 &&(keyCode==-6||keyCode==-7)&&!gc.pause&&!gc.isGameOver)
			{
				if(md.sound.isPlaying)md.sound.stopSound();
				gc.pause=true;    
				gc.endTimer(); 
				callPaint();
			}
			else if(whichS==2 &&keyCode==-6&&gc.pause)
			{   	
					gc.pause=false;whichS=1;callPaint();
			}
			else if(whichS==2 &&keyCode==-7&&gc.pause)
			{   	
				if(isSound==1)md.sound.playSound("mgame");
				gc.pause=false;gc.startTimer();
		    }
			  else if(whichS==2 &&keyCode==-7&&gc.isGameOver)
			  {   	
				   // -7 after game over opens the high-score screen by running takeAction as if
				   // entry 4 were chosen.
				   whichOne=4;takeAction();
		      }
			     else if(whichS==2)
			     {    
					 // Any other key during play is passed to the game.
					 gc.keyPressed(keyCode);
				 }   
			     else if(whichS==5&&help_page<=2&&keyCode==-2){help_page++;}
			     else if(whichS==5&&help_page>=0&&keyCode==-1){help_page--;}
			     else if((whichS==7 || whichS==8)&&help_page<2 && keyCode==-2){help_page++;}
			     else if((whichS==7 || whichS==8)&&help_page>=0&&keyCode==-1){help_page--;}
			     else if(whichS==3)
			     {
					 if(keyHandled==0)
					 {  keyHandled=1;
					    // Help returns to the menu and resets the page to 1 for the next info
					    // screen.
					    if(keyCode==32||keyCode==-6)
                           {GotoMenu();help_page=1;}
					 }
			     }
			     else if(whichS==4)
			     {
                    if(keyHandled==0)
					{  keyHandled=1;
					   if((keyCode==32||keyCode==-6)&&whichOne==0)
					   {
						   // Toggles sound between 1 and 0. drawSound shows the new value on the
						   // repaint below.
						   if(isSound==0) isSound=1;
						   else isSound=0;
                       }
					   else if((keyCode==32||keyCode==-6)&&whichOne==1){deleteHighScores();whichS=6;}
					   else if((keyCode==32||keyCode==-6)&&whichOne==2){GotoMenu();whichOne=2;}
					   else if(keyCode==-1)
					   { whichOne--; 
						 // Wraps over the three option rows.
						 if(whichOne<0)whichOne=2;
					   }
					   else if(keyCode==-2)
				  	   {
							whichOne++; 
							if( whichOne>2)whichOne=0;
				  	   }
			        }
					// Repaints after every key on this screen, including presses the keyHandled
					// guard ignored.
					callPaint();
			     }
			     else if(whichS==5)
			     {   if(keyHandled==0)
                     {  keyHandled=1;
					    if(keyCode==32||keyCode==-6){GotoMenu();}
                     }
			     }      
			     else if(whichS==6)
			     {   if(keyHandled==0)
                     {  keyHandled=1;
                        if(keyCode==32||keyCode==-6){GotoMenu();}
                     }
			     }
			     else if(whichS==7)
			     {   if(keyHandled==0)
                     {  keyHandled=1;
                        if(keyCode==32||keyCode==-6){GotoMenu();}
                     }
			     }
			     else if(whichS==8)
			     {	
					if(keyHandled==0)
                     {  keyHandled=1;
                        if(keyCode==32||keyCode==-6){GotoMenu();}
                     }
			     }
			     else if(whichS==9)
			     {	if(keyCode==-6)//exit confirmed
			     	{ 
						// -6 confirms and stops the MIDlet through md.midpStop, matching the "Yes"
						// label; -7 returns to the menu state.
						md.midpStop(); 
			     	}
					 else if(keyCode==-7)
					 {
						 whichS=1;
					 }
		     	} 
		}  
	}
//------------------------------------------------------------------draw Sound---------------------------------------------------
   public void drawSound(Graphics g)
   {  if(hcounter>2)hcounter=1;
      // (115,105) matches the first option row at yy 80+25, so "(ON)" or "(OFF)" sits after SOUND
      // and blinks with it while it is selected.
      int aa=105,bb=80;
      if(whichOne==0)
      {   
		  if(hcounter==1) 
          {   
              g.setColor(0,255,200);
              if(isSound==0)g.drawString("(OFF)", aa+10, bb+25, 20);
              else g.drawString("(ON)", aa+10, bb+25, 20);
          }
          else if(hcounter==2)
          {   
              g.setColor(0,200,255);
              if(isSound==0)g.drawString("(OFF)", aa+10, bb+25, 20);
              else g.drawString("(ON)", aa+10, bb+25, 20);
          }

          g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
          if(isSound==0)g.drawString("(OFF)", aa+1+10,(bb+25)+1, 20);  
          else g.drawString("(ON)", aa+1+10,(bb+25)+1, 20); 
      }      
      else
      {
		   // When SOUND is not selected, the status is drawn once in plain black.
		   g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
           g.setColor(0,0,0);
           if(isSound==0)g.drawString("(OFF)", aa+10, bb+25, 20);
           else g.drawString("(ON)", aa+10, bb+25, 20);     
      }
   }  
//----------------------------------------------------------------------------------------------------------------------- 
 public void GotoMenu()
 {   
	 // Only changes the state; whichOne keeps its value, so the menu highlights the last choice.
	 whichS=1;
	 callPaint();
 } 
//-----------------------------takeAction-----------------------------------------------------------------------------------
 public void takeAction()
  {  
	  // Plays the select click first, before any branch switches the music.
	  if(isSound==1) md.sound.playSound("selectkey");
      if(whichOne==0)
      {	  
		  // Starting a game swaps whatever is playing for the game music. It stops the menu timer,
		  // since the game runs on gc's timer, and starts a new game.
		  if(md.sound.isPlaying&&isSound==1)
		  {
			  md.sound.stopSound();
			  md.sound.playSound("mgame");  	
		  }
    		   
			
		  whichS=2;endTimer();
          gc.newGame();
          callPaint();
      }
	  else if(whichOne==1)
      {   incrx=0;incrdx=176;
          whichS=3;
          callPaint();
      }
	  else if(whichOne==2)
      {   incrx=0;incrdx=176;
          // Options starts with SOUND highlighted.
          whichS=4;whichOne=0;
          callPaint();
      }
	  else if(whichOne==3)
      {   incrx=0;incrdx=176;
          whichS=5;
          callPaint();
      }
	  else if(whichOne==4)//HighScores
      {   incrx=0;incrdx=176;
          whichS=6;
          callPaint();
      }
	  else if(whichOne==5)
      {   incrx=0;incrdx=176;
          whichS=7;
          callPaint();
      }
	  else if(whichOne==6) 
      {   incrx=0;incrdx=176;
          whichS=8;
          callPaint();
      }
	  else if(whichOne==7)
      {   whichS=9;
          callPaint();
      }
   
	  
  }  

//----------------------------------------------------------------------------------------------------------------------  
   public void drawPause(Graphics g)
   {   for(int i=0;i<240;i+=8)for(int j=0;j<320;j+=8)g.drawImage(pausescrn,i,j,20);
   
   	   g.setColor(0,0,0); 
       g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD,Font.SIZE_MEDIUM));
       g.drawString("Paused", 90, 160, 20); 
	   
	   drawBottom(g);
	   g.setColor(255,255,255);
	   g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_PLAIN,Font.SIZE_SMALL));
	   g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_PLAIN, Font.SIZE_SMALL));
       // keyPressed maps -6 to quitting and -7 to resuming while paused.
       g.drawString("Quit",10, 300, 20); 
       g.drawString("Resume",190,300,20); 
   }
//-------------------------------------------------------------------------------------------------------------------------  
   public void drawExit(Graphics g)
   {   
	   // Same tiling on a 10 px grid, 24 by 32 draws.
	   for(int i=0;i<240;i+=10)for(int j=0;j<320;j+=10)g.drawImage(pausescrn,i,j,20);
   	   g.setColor(255,0,0); 
       g.setFont(Font.getFont(Font.FACE_MONOSPACE,Font.STYLE_BOLD, Font.SIZE_SMALL));
       g.drawString("EXIT SURE", (getWidth()/2)-30, 160, 20); 
	   drawBottom(g);
	   drawMenu(g,"Yes","No");
   }
  /**
   * Stops the menu timer in the same way as endTimer.
   */
  public void cancel()
   {  
     if(tim!=null){tim.cancel();tim=null;}
   }

//*********************HIGH SCORE********************************************************************************************
public int compare(byte[] rec1,byte[] rec2)
	{
		// Sorts from high to low. For scores 50 and 80, compare(50,80) gives FOLLOWS, so 80 comes
		// first.
		int sc1=getScore(rec1);
		int sc2=getScore(rec2);
		// higher scores come first
		int val = ((sc1>sc2)?-1:(sc2>sc1)?1:0);
		if(val==0)return RecordComparator.EQUIVALENT;
		else if(val==-1) return RecordComparator.PRECEDES;
		else return RecordComparator.FOLLOWS;
    }
    
public boolean matches (byte[ ]candidate) 
    {   
		// Passes only records scoring below scr_cmp, so a non-empty filtered list means the new
		// score beats at least one stored score.
		return getScore(candidate)<scr_cmp;
    }

public byte[ ] pack (int score, String name)
	{
		// For example, 120 and "AB" become the bytes of "120#AB". getScore and drawHighScore
		// decode them with the same default encoding.
		return (score+separator+name).getBytes();
	}
	
public int  getScore(byte[] data)
	{
		String temp=new String(data);
		int ind=temp.indexOf(separator) ;
		// A record with no '#' makes indexOf return -1 and substring throw. Text before the '#'
		// that is not a number makes parseInt throw NumberFormatException.
		return Integer.parseInt(temp.substring(0,ind));
	}
	
public void enterName()
	{
	  // Builds a form with a ticker, a 10-character name field and Ok and Cancel commands. It
	  // shows the form in place of the canvas, and commandAction handles the reply.
	  screen = new Form("");
	  txt = new TextField("Enter your name: ","",10,TextField.ANY);
	  screen.setTicker(tick);
	  screen.append(txt);
	  ok = new Command("Ok",Command.OK,2);
	  cancel = new Command("Cancel",Command.CANCEL,2);   
	  screen.addCommand(ok);
	  screen.addCommand(cancel);
	  screen.setCommandListener(this); 
	  md.dis.setCurrent(screen);
	}
	
public void commandAction(Command c, Displayable s)
	{	
		if(c == ok)
		{   
			// Ok saves whatever was typed, even an empty name; Cancel saves the "**** "
			// placeholder.
			name = txt.getString();
	        setHighScore(scr_cmp,name);
		}
		else if(c== cancel)
		{   
	        String unkn= "**** ";//unknown
	        setHighScore(scr_cmp, unkn);
		}	
		// Afterwards the high-score screen is shown on the canvas, and the form references are
		// dropped.
		whichS=6;whichOne=0;
		md.dis.setCurrent(this);
		txt=null;screen=null;
	}
		
public void setHighScore(int score,String name)
	{   
		// Below five records, the score is added. At five or more, the filter keeps only scores
		// below scr_cmp, sorted high to low, so the last id is the lowest and is overwritten. For
		// example, with 90, 70, 50, 40, 30 stored and 60 new, 30 is replaced.
		byte[]data=pack(score,name);
	    int id=-1;
	   try 
        {	
		   rs = RecordStore.openRecordStore(DBName,true);
	       if(rs.getNumRecords()<5)
           {    
		   		rs.addRecord(data,0,data.length);
		   }
           else
           {    
		   		// replace the lowest of the scores below the new one
		   		RecordEnumeration  list=rs.enumerateRecords(this,this,false);
				// When no stored score is lower, nothing is written.
				if(list.numRecords()>0)
				{   
					while(list.hasNextElement())
					{ 
						id=list.nextRecordId();
					}
					rs.setRecord(id,data,0,data.length);
			  	}
			}
			rs.closeRecordStore();
        }
       catch(Exception e){e.printStackTrace();}
	}  
	
	
public void deleteHighScores() 
    { 
        // Deletes the whole store; the next open with create=true starts it empty.
        try
        {   RecordStore.deleteRecordStore(DBName);rs=null;
        }
       catch (Exception ex)
       {   ex.printStackTrace();
       }
    }
	
public void checkHighScore(int score)
	{
		// Sets gc.isHighScore when the store holds fewer than five records or when any stored
		// score is below this one. This method only ever sets it to true.
		scr_cmp=score;
		try 
        {	rs = RecordStore.openRecordStore(DBName,true);
            if(rs.getNumRecords()<5)
            {  gc.isHighScore=true;
			}
            else
            {
	  			RecordEnumeration  list=rs.enumerateRecords(this,this,false);
	  			if(list.numRecords()>0)
	  			{  gc.isHighScore=true;
		        }
	  	    }
            rs.closeRecordStore();
        }catch(Exception e){e.printStackTrace();}
  }
//----------------------------------------------------------------------------------
}
