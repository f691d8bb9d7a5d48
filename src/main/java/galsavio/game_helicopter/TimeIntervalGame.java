/*
 * Runs one timed round of a helicopter-shooting game as a cocos2d layer. The constructor builds
 * the labels, background, clouds, a Riffel, the helicopters and a space ship, then schedules tick
 * every frame and timer once a second. tick moves the scenery, tests each bullet against the ship
 * and each live helicopter, spawns hit effects and animated popups, and refills helicopters when
 * all are gone. Each popup ends by calling updateScore, which applies its points and pulses the
 * score labels. The round ends when secs reaches zero or a tag-8 helicopter is hit; both paths
 * unschedule the callbacks and run gameOver two seconds later.
 */
package galsavio.game_helicopter;

import java.util.ArrayList;
import java.util.Random;

import org.cocos2d.actions.UpdateCallback;
import org.cocos2d.actions.base.CCFiniteTimeAction;
import org.cocos2d.actions.instant.CCCallFuncN;
import org.cocos2d.actions.interval.CCDelayTime;
import org.cocos2d.actions.interval.CCJumpTo;
import org.cocos2d.actions.interval.CCScaleBy;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.actions.interval.CCSpawn;
import org.cocos2d.layers.CCLayer;
import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.sound.SoundEngine;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.ccColor3B;

public class TimeIntervalGame extends CCLayer {

	CCSprite scoreHit;
	/**
	 * Set in the constructor to the newest instance; being static, it outlives this layer after
	 * gameOver replaces the scene.
	 */
	static TimeIntervalGame timeGame;
	CCSprite helSprite;
	ArrayList spaceShip;
	ArrayList clouds;
	ArrayList hels;
	/**
	 * Cleared only by createHelicopters, so between batches it keeps the removed helicopters and
	 * tick's removeAll simply finds nothing left to drop.
	 */
	public ArrayList toRemoveHels;
	/**
	 * Rebuilt for each helicopter in tick before use; it collects bullets to drop so bulletsList
	 * is not changed while it is being iterated.
	 */
	ArrayList toRemoveBullets;
	Helicopter helicopter;
	CCSprite ship_oops;
	CCSprite timeHit;
	/**
	 * secs starts at 30 to match the "30" the time labels show at first; continuousCount is the
	 * current run of helicopter hits, soundCount only alternates the two hit sounds, and
	 * clapsSound flips to 1 once applause has played.
	 */
	int type,soundCount = 0,secs = 30,continuousCount = 0,clapsSound = 0;
	CCCallFuncN sound;
	CCJumpTo jump;
	CCDelayTime delay;
	CCFiniteTimeAction parallelAction;
	/**
	 * prevY is a field, so a new batch also keeps its first helicopter at least 100*SCALE_Y from
	 * the last one placed in the previous batch.
	 */
	float helY,prevY;
	/**
	 * Cycles 1, 2, 1, 2 as batches are cleared, so waves alternate between one and two
	 * helicopters.
	 */
	int helCount;
	/**
	 * score is zeroed by the constructor; the other counters are zeroed only in gameOver, after
	 * the GameOver scene has been built.
	 */
	static int score,totalBullets,comboHel,shipHits,redHel,blueHel;
	 /**
	  * Static; the constructor replaces it with an empty list each round, and tick in this class
	  * only reads and removes entries.
	  */
	 static ArrayList bulletsList;
	Random rand;
	 /**
	  * Scale-up and its reverse; every score popup runs copies of these, so one node's run does
	  * not disturb another's.
	  */
	 CCFiniteTimeAction actionBy;
    CCFiniteTimeAction actionAnotherMove;
    /**
     * The score number and its shadow each get their own zoom pair, since one action instance runs
     * on a single node at a time.
     */
    CCFiniteTimeAction zoomIn,zoomOut,zoomInShadow,zoomOutShadow;
    
	/**
	 * After the constructor, timeLabel points at the white "30" value label, not the "Time ::"
	 * caption, which is why updateTime can set its string.
	 */
	CCLabel timeLabel,timeValueShadow;
	/**
	 * After the constructor, scoreLabel points at the green number and scoreLabelShadow at its
	 * grey copy; both "Score: " captions become unreachable children.
	 */
	CCLabel scoreLabel,scoreLabelShadow;	
	/**
	 * Both call this layer's method of that name with the node running the action; actionMoveDone
	 * is reused at the end of every popup sequence.
	 */
	CCCallFuncN actionMoveDone, gameOver;
	CCSprite backGround;
	Riffel riffel;
	
	
	
	
	
	TimeIntervalGame()
	{     
		((MainActivity) CCDirector.sharedDirector().getActivity()).interstitialRunning=false;
		((MainActivity) CCDirector.sharedDirector().getActivity()).gameInterStitialRunning=false;
		 ((MainActivity) CCDirector.sharedDirector().getActivity()).hideBanner(); 
		if(MenuIntro.isMusicOn==true)
			 SoundEngine.sharedEngine().setSoundVolume(0.1f);
		  // Preloads every effect tick and updateScore play, so the first hit does not stall on
		  // loading.
		  SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.helicopter_hit);
		  SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.saucer_hit);
		  SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.helicopter_sound);
		  SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.timer_sound);
          SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.helicopter_hit_2);
	    SoundEngine.sharedEngine().preloadEffect(CCDirector.sharedDirector().getActivity(), R.raw.score_popup);

		MainActivity.currentState = Define.GAME_PLAY;
		timeGame = this;
		helCount = 1;
		score = 0;
		spaceShip = new ArrayList();
		clouds = new ArrayList();
		hels = new ArrayList();
		bulletsList = new ArrayList();
		toRemoveHels = new ArrayList();
		rand = new Random();
		 actionBy = CCScaleBy.action(0.2f,2.0f);
	        actionAnotherMove = actionBy.reverse();
	        zoomIn = CCScaleBy.action(0.1f,1.5f);
	        zoomOut = zoomIn.reverse();
	        zoomInShadow = CCScaleBy.action(0.1f,1.5f);
	        zoomOutShadow = zoomInShadow.reverse();
	        // Each label is built twice: a grey copy drawn about two scaled pixels lower and to
	        // the side, then the visible copy, together forming a drop shadow.
	        timeLabel = CCLabel.makeLabel("Time ::","fonts/showg.ttf", 30*Define.SCALE_X);
			timeLabel.setPosition(0, 2*Define.SCALE_Y);
			timeLabel.setAnchorPoint(0, 0);
			timeLabel.setColor(ccColor3B.ccc3(60, 60, 60));
			addChild(timeLabel, 3);
			
			timeLabel = CCLabel.makeLabel("Time ::","fonts/showg.ttf", 30*Define.SCALE_X);
			timeLabel.setPosition(2*Define.SCALE_X, 4*Define.SCALE_Y);
			timeLabel.setAnchorPoint(0, 0);
			addChild(timeLabel, 3);
			
			timeValueShadow = CCLabel.makeLabel("30","fonts/showg.ttf", 30*Define.SCALE_X);
			timeValueShadow.setPosition(103*Define.SCALE_X, 2*Define.SCALE_Y);
			timeValueShadow.setAnchorPoint(0, 0);
			timeValueShadow.setColor(ccColor3B.ccc3(60, 60, 60));
			addChild(timeValueShadow, 3);
			
			timeLabel = CCLabel.makeLabel("30","fonts/showg.ttf", 30*Define.SCALE_X);
			timeLabel.setPosition(105*Define.SCALE_X, 4*Define.SCALE_Y);
			timeLabel.setAnchorPoint(0, 0);
			addChild(timeLabel, 3);
	        scoreLabel = CCLabel.makeLabel("Score: ","fonts/showg.ttf", 30*Define.SCALE_X);
		     scoreLabel.setPosition(Define.SCREEN_WIDTH/2+148*Define.SCALE_X, Define.SCREEN_HEIGHT-4*Define.SCALE_Y);
		     scoreLabel.setAnchorPoint(1.0f, 1.0f);
		     scoreLabel.setColor(ccColor3B.ccc3(60, 60, 60));
		     addChild(scoreLabel, 3);
		     
		     scoreLabel = CCLabel.makeLabel("Score: ","fonts/showg.ttf", 30*Define.SCALE_X);
		     scoreLabel.setPosition(Define.SCREEN_WIDTH/2+150*Define.SCALE_X, Define.SCREEN_HEIGHT-2*Define.SCALE_Y);
		     scoreLabel.setAnchorPoint(1.0f, 1.0f);
		     addChild(scoreLabel, 3);
		     
		     
		     scoreLabelShadow = CCLabel.makeLabel("" +score,"fonts/showg.ttf", 30*Define.SCALE_X);
		     scoreLabelShadow.setPosition(Define.SCREEN_WIDTH, Define.SCREEN_HEIGHT-4*Define.SCALE_Y);
		     scoreLabelShadow.setAnchorPoint(1.0f, 1.0f);
		     scoreLabelShadow.setTag(1);
		     scoreLabelShadow.setColor(ccColor3B.ccc3(60, 60, 60));
		     addChild(scoreLabelShadow, 3);
		     
		     scoreLabel = CCLabel.makeLabel("" +score,"fonts/showg.ttf", 30*Define.SCALE_X);
		     scoreLabel.setPosition(Define.SCREEN_WIDTH+2*Define.SCALE_X, Define.SCREEN_HEIGHT-2*Define.SCALE_Y);
		     scoreLabel.setAnchorPoint(1.0f, 1.0f);
		     scoreLabel.setColor(ccColor3B.ccGREEN);
		     addChild(scoreLabel, 3);
			
		    	 // Callbacks are bound by method name, so renaming updateScore or gameOver breaks
		    	 // them without a compile error.
		    	 actionMoveDone = CCCallFuncN.action(this, "updateScore");
		    	 gameOver = CCCallFuncN.action(this, "gameOver");
			
		     // selectedValue 0 and 1 pick their own background; any other value falls through to
		     // bg_3.jpg.
		     if(MenuMain.selectedValue == 0){
		    	 backGround = CCSprite.sprite("bg_1.jpg");
		     }
		     else if(MenuMain.selectedValue == 1){
		    	 backGround = CCSprite.sprite("bg_2.jpg");
		     }
		     else{
		    	 backGround = CCSprite.sprite("bg_3.jpg");
		     }
        	 backGround.setPosition(0, 0);
             backGround.setAnchorPoint(0,0);
             // Scales the image separately on each axis to fill the screen exactly, so its aspect
             // ratio is not kept.
             backGround.setScaleX(Define.SCREEN_WIDTH / backGround.getContentSize().width);
             backGround.setScaleY(Define.SCREEN_HEIGHT / backGround.getContentSize().height);
             // Depth -10 keeps the background behind the clouds at -2 and the game sprites at 3
             // and above.
             addChild(backGround, -10);
			
			// tick runs every frame through the update callback and timer once a second;
			// updateTime and the tag-8 hit both unschedule this pair.
			schedule(update);
			schedule("timer", 1.0f);
			
			
			 riffel = new Riffel(Define.SCREEN_WIDTH/2,60*Define.SCALE_Y);
	        addChild(riffel);
			createClouds();
			 createHelicopters();
			 createSpaceShip();			
			 
	
	}
	
	private void updateTime(){
		// Counts down one second per call; bonus time from tick raises secs, so the countdown
		// lasts longer than 30 seconds.
		secs--;		
		timeValueShadow.setString("" + secs);
		timeLabel.setString("" + secs);
		// Only the exact value 0 ends the round; the helicopter loop sound is released before the
		// two-second delay that leads to gameOver.
		if(secs ==0){
			 if(MenuIntro.isSoundOn==true)
	    	SoundEngine.sharedEngine().realesSound(R.raw.helicopter_sound);
			unschedule(update); 			
			unschedule("timer");
			runAction(CCSequence.actions(CCDelayTime.action(2.0f), gameOver));
			
		}
			
	}
	
	/**
	 * Called at the end of the "oops" sprite's sequence to take it off this layer.
	 */
	public void ShipOops(Object node){
		removeChild((CCSprite)node, true);
	}
	
	
	/**
	 * Run 0.15 seconds into each popup's jump, so the popup sound plays while the sprite is in the
	 * air.
	 */
	public void Sound(Object node){
		 if(MenuIntro.isSoundOn==true)
		SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.score_popup);
	}
	
	
	private UpdateCallback update = new UpdateCallback() {
		
		public void update(float d) {
			
			tick(d);
		}
	};

	
	/**
	 * The cloud set number 1, 2 or 3 follows the same selectedValue choice as the background; its
	 * four sprites sit at depth -2, above the background.
	 */
	public void createClouds(){
		
		if(MenuMain.selectedValue==0){
			Clouds clouds1 = new Clouds(CGPoint.ccp(Define.SCREEN_WIDTH+110*Define.SCALE_X, Define.SCREEN_HEIGHT-75*Define.SCALE_Y), 1);
			addChild(clouds1.cloudSprite1,-2);
			addChild(clouds1.cloudSprite2,-2);
			addChild(clouds1.cloudSprite3,-2);
			addChild(clouds1.cloudSprite4,-2);
			clouds.add(clouds1);
		}
		else if(MenuMain.selectedValue == 1){
			Clouds clouds1 = new Clouds(CGPoint.ccp(Define.SCREEN_WIDTH+110*Define.SCALE_X, Define.SCREEN_HEIGHT-75*Define.SCALE_Y), 2);
			addChild(clouds1.cloudSprite1,-2);
			addChild(clouds1.cloudSprite2,-2);
			addChild(clouds1.cloudSprite3,-2);
			addChild(clouds1.cloudSprite4,-2);
			clouds.add(clouds1);
		}else{
			Clouds clouds1 = new Clouds(CGPoint.ccp(Define.SCREEN_WIDTH+110*Define.SCALE_X, Define.SCREEN_HEIGHT-75*Define.SCALE_Y), 3);
			addChild(clouds1.cloudSprite1,-2);
			addChild(clouds1.cloudSprite2,-2);
			addChild(clouds1.cloudSprite3,-2);
			addChild(clouds1.cloudSprite4,-2);
			clouds.add(clouds1);
		}
		
		
	}
	
	
	public void createHelicopters() {

		// Clears both lists so a new batch starts empty; tick calls this only when hels has
		// emptied.
		hels.clear();
        toRemoveHels.clear();
		for (int i = 0; i < helCount; i++) {
			 // The first draw is unscaled but each redraw is multiplied by SCALE_Y; the loop runs
			 // until every condition below holds.
			 helY = rand.nextFloat()*1000;
			
			// keep helicopters apart from each other and off the space ship lanes
			while(helY < 250*Define.SCALE_Y ||  helY > (Define.SCREEN_HEIGHT-100*Define.SCALE_Y) 
					 || Math.abs(helY-prevY) <= 100*Define.SCALE_Y || 
					 Math.abs(helY - (Define.SCREEN_HEIGHT-Define.SCREEN_HEIGHT*0.45f)) <= 65 * Define.SCALE_Y || 
					 Math.abs(helY - (Define.SCREEN_HEIGHT-Define.SCREEN_HEIGHT*0.65f)) <= 65 * Define.SCALE_Y
					)
			{
				// Example with SCREEN_HEIGHT 800 and SCALE_Y 1: y must lie in 250..700, be over 65
				// from the lanes at 440 and 280, and over 100 from prevY, leaving roughly 345..375
				// and 505..700.
				helY =  rand.nextFloat()*1000*Define.SCALE_Y;
			}
			 
			 prevY = helY;
			 // type is 1..8; types 1–4 start up to 100*SCALE_X left of the screen, types 5–8 start
			 // 100 or 150 scaled pixels past its right edge.
			 type =  rand.nextInt(8)+1;
			 float startX = rand.nextFloat()*100*Define.SCALE_X;
				switch(type){
				case 1: 
					startX = -startX;
					break;
				case 2:
					startX = -startX;
					break;
				case 3:
					startX = -startX;
					break;
				case 4:
					startX = -startX;
					break;
				case 5:
					startX = (Define.SCREEN_WIDTH+100*Define.SCALE_X);
					break;
				case 6:
					startX = (Define.SCREEN_WIDTH+150*Define.SCALE_X);
					break;
				case 7:
					startX = (Define.SCREEN_WIDTH+150*Define.SCALE_X);
					break;
				case 8:
					startX = (Define.SCREEN_WIDTH+150*Define.SCALE_X);
					break;
				}
			
			 
			 helicopter = new Helicopter(1, 15, CGPoint.ccp(startX, helY), type);			
			addChild(helicopter.animSprite, 3);
			hels.add(helicopter);
		}
		
	}
	
	public void createSpaceShip(){
		// A single ship starts off the right edge, in the lane at 55% of screen height that
		// createHelicopters keeps helicopters away from.
		SpaceShip ship = new SpaceShip(CGPoint.ccp(Define.SCREEN_WIDTH+110*Define.SCALE_X,(Define.SCREEN_HEIGHT-Define.SCREEN_HEIGHT*0.45f)));
		// The ship sits at the same depth 3 as helicopters and score labels.
		addChild(ship.shipSprite,3);
		spaceShip.add(ship);
		
	}
	
	public void gameOver(Object object){
		// Clears this layer before the scene swap; only the last helicopter created has its
		// animation frames cleared.
		removeAllChildren(true);
		helicopter.displayAnimFrames.clear();
		CCScene scene = CCScene.node();
		scene.addChild(new GameOver());	
		CCDirector.sharedDirector().replaceScene(scene);
		// The counters are zeroed only after GameOver is constructed, so they still hold this
		// round's totals while it is built.
		blueHel = 0;
		comboHel = 0;
		redHel = 0;
		shipHits =0;
		totalBullets = 0;

	}
	
	/**
	 * Ends each score-label zoom sequence by stopping whatever else is still running on that
	 * label.
	 */
	public void stopAction(Object sprite){
		((CCLabel)sprite).stopAllActions();
	}
	
	public void tick(float dt){
		 // Clouds and the ship advance first, so collisions below are tested against this frame's
		 // positions.
		 for (Clouds cloud : (ArrayList<Clouds>)clouds) {
			 cloud.updateClouds();
			}
		 for (SpaceShip ship : (ArrayList<SpaceShip>)spaceShip) {
			 ship.updateShip();
			}
		
		 // Bullets are checked and culled only inside this loop, so on a frame with no helicopters
		 // no bullet is tested; the batch refill at the end keeps that to a single frame.
		 for (Helicopter heli : (ArrayList<Helicopter>)hels) {

				// A helicopter whose move action has finished is marked dead, queued for removal
				// and taken off the layer.
				if (heli.move.isDone()) {
					heli.isDied = true;
					toRemoveHels.add(heli);
					heli.animSprite.removeFromParentAndCleanup(true);
				}
				
				helSprite = heli.animSprite;
				toRemoveBullets = new ArrayList();						
				for (CCSprite bullet : (ArrayList<CCSprite>)bulletsList) {
					for (SpaceShip ship : (ArrayList<SpaceShip>)spaceShip) {
						// The ship box is centred on the ship's position; the bullet box spans one
						// full content size left of and below the bullet's position.
						if(CGRect.intersects(CGRect.make(  (ship.shipSprite.getPosition().x ) -(ship.shipSprite.getContentSize().width/2),
								(ship.shipSprite.getPosition().y)- (ship.shipSprite.getContentSize().height/2),
								 ship.shipSprite.getContentSize().width,
								 ship.shipSprite.getContentSize().height)
								
								, CGRect.make(  (bullet.getPosition().x) -(bullet.getContentSize().width),
										(bullet.getPosition().y)- (bullet.getContentSize().height),
										 bullet.getContentSize().width,
										 bullet.getContentSize().height))){
							
							 if(MenuIntro.isSoundOn==true)
							 SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.saucer_hit);
							
							// A ship hit breaks the hit streak, so the next helicopter hit starts
							// counting toward a time bonus again.
							continuousCount=0;
							
							ship_oops = CCSprite.sprite("oops.png");
							ship_oops.setScaleX(Define.SCALE_X);
							ship_oops.setScaleY(Define.SCALE_Y);
							// setScale sets both axes, so it replaces the per-axis scales just
							// set.
							ship_oops.setScale(0.6f);
							ship_oops.setPosition(bullet.getPosition().x , bullet.getPosition().y );
							this.addChild(ship_oops ,20);
							 CCCallFuncN removeShip = CCCallFuncN.action(this, "ShipOops");
							ship_oops.runAction(CCSequence.actions(CCDelayTime.action(0.2f), CCScaleBy.action(0.25f, 0.5f), removeShip));
							
							toRemoveBullets.add(bullet);
							bullet.removeFromParentAndCleanup(true);
							// Tag 11 makes updateScore subtract 100 when this popup lands at the
							// score in the top-right corner.
							shipHits++;
							totalBullets++;
							scoreHit = CCSprite.sprite("score_-100.png");
							scoreHit.setPosition(bullet.getPosition().x, bullet.getPosition().y+70*Define.SCALE_Y);
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							scoreHit.setTag(11);
							addChild(scoreHit);
							jump = CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH-20*Define.SCALE_X, Define.SCREEN_HEIGHT-50*Define.SCALE_Y), 100*Define.SCALE_Y, 1);

							 sound = CCCallFuncN.action(this, "Sound"); 
							delay = CCDelayTime.action(0.15f);
							parallelAction = CCSpawn.actions(jump, CCSequence.actions(delay, sound));
							
							
						        // Scale up for 0.2s, back down for 0.2s, then a 0.75s jump, so the
						        // score changes about 1.15 seconds after the hit.
						        scoreHit.runAction(CCSequence.actions(actionBy.copy(), actionAnotherMove.copy(), parallelAction, actionMoveDone));
						}
					
					
						if (CGRect.intersects(helSprite.getBoundingBox(),
								bullet.getBoundingBox())) { 
							// Only helicopter hits grow the streak; ship hits and bullets leaving
							// the screen reset it to 0.
							continuousCount++;
						 if(MenuIntro.isSoundOn==true){
							 if(helSprite.getTag() != 8){
							// Even soundCount plays the first hit sound and odd plays the second;
							// tag 8 always plays its own effect and does not advance soundCount.
							if(soundCount%2 == 0){
			            	SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.helicopter_hit);
			            	soundCount++;
							}
							else{
								 SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.helicopter_hit_2); 
								 soundCount++;
							}
							 }
							 else
							 {
								 SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.special_hit);
							 }
						 }
						 
							Fire crashAnim = new Fire(1, 18, bullet.getPosition());
							addChild(crashAnim.animSprite, 4);
							
							// The helicopter's tag is passed in with the hit point; all ten
							// particle sprites go onto this layer.
							HelicopterParticles particles = new HelicopterParticles(bullet.getPosition(), helSprite.getTag());
							addChild(particles.particle1);
							addChild(particles.particle2);
							addChild(particles.particle3);
							addChild(particles.particle4);
							addChild(particles.particle5);
							addChild(particles.particle6);
							addChild(particles.particle7);
							addChild(particles.particle8);
							addChild(particles.particle9);
							addChild(particles.particle10);
							
						
							heli.isDied = true;
							totalBullets++;
							// Popup tag is the helicopter tag plus 2, and updateScore turns it
							// into points: e.g. helicopter tag 3 gives popup tag 5, worth 30, and
							// adds one to redHel.
							if (helSprite.getTag() == 1) {
								
								scoreHit = CCSprite.sprite("score_20.png");
								scoreHit.setScaleX(Define.SCALE_X);
								scoreHit.setScaleY(Define.SCALE_Y);
								scoreHit.setTag(3);
								blueHel++;
								addChild(scoreHit);
							} else if(helSprite.getTag() == 2) {
								{
									scoreHit = CCSprite.sprite("score_10.png");
									scoreHit.setScaleX(Define.SCALE_X);
									scoreHit.setScaleY(Define.SCALE_Y);
									comboHel++;
									scoreHit.setTag(4);
									addChild(scoreHit);
								}
							
						}else if (helSprite.getTag() == 3){
							scoreHit = CCSprite.sprite("score_30.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							scoreHit.setTag(5);
							redHel++;
							addChild(scoreHit);
						}else if (helSprite.getTag() == 4 ){
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							scoreHit.setTag(6);
							blueHel++;
							addChild(scoreHit);
						}else if (helSprite.getTag() == 5){
							scoreHit = CCSprite.sprite("score_10.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							comboHel++;
							scoreHit.setTag(7);
							addChild(scoreHit);
						}else if (helSprite.getTag() == 6 ){
							scoreHit = CCSprite.sprite("score_30.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							redHel++;
							scoreHit.setTag(8);
							addChild(scoreHit);
						}else if (helSprite.getTag() == 7 ){
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							blueHel++;
							scoreHit.setTag(9);
							addChild(scoreHit);
						}else if (helSprite.getTag() == 8 ){
							// hitting this helicopter ends the game
							 if(MenuIntro.isSoundOn==true)
							SoundEngine.sharedEngine().realesSound(R.raw.helicopter_sound);
	            			CCSprite sprite = CCSprite.sprite("oops.png");
	            			sprite.setScaleX(Define.SCALE_X);
	            			sprite.setScaleY(Define.SCALE_Y);
	            			sprite.setPosition(bullet.getPosition().x + 30*Define.SCALE_X, bullet.getPosition().y + 70*Define.SCALE_Y);
	            			addChild(sprite);
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setTag(10);
								
								
								// Stops the frame and second callbacks and any running layer
								// actions before the delayed gameOver.
								unschedule(update); 			
								unschedule("timer");
								stopAllActions();
								runAction(CCSequence.actions(CCDelayTime.action(2.0f), gameOver));
						}
							
							
							// every fifth hit in a row adds bonus time
							if(continuousCount%5 == 0 && continuousCount != 0 ){
								// The fifth hit in a row adds 6 to secs and shows "+5s"; the
								// tenth, fifteenth and so on add 11 and show "+10s".
								if(continuousCount == 5){
									timeHit = CCSprite.sprite("+5s.png");
									timeHit.setScaleX(Define.SCALE_X);
			            			timeHit.setScaleY(Define.SCALE_Y);
			            			secs += 6;
								}
								else{
									timeHit = CCSprite.sprite("+10s.png");
									timeHit.setScaleX(Define.SCALE_X);
			            			timeHit.setScaleY(Define.SCALE_Y);
			            			secs += 11;
								}
								
								
								 timeHit.setPosition(bullet.getPosition().x, bullet.getPosition().y+70*Define.SCALE_Y);
								addChild(timeHit);
								// Hits at or below 60% of screen height arc 200 scaled pixels high
								// toward the time label at the bottom left; higher hits arc 300.
								if(bullet.getPosition().y <= (Define.SCREEN_HEIGHT*0.6f)){
									
									jump = CCJumpTo.action(0.75f, CGPoint.ccp(20*Define.SCALE_X, 50*Define.SCALE_Y), 200*Define.SCALE_Y, 1);
									
								}else if(bullet.getPosition().y >= (Define.SCREEN_HEIGHT*0.6f) && bullet.getPosition().y <= (Define.SCREEN_HEIGHT*0.75f) ){
									jump = CCJumpTo.action(0.75f, CGPoint.ccp(20*Define.SCALE_X, 50*Define.SCALE_Y), 300*Define.SCALE_Y, 1);
									
								}
								else{
									jump = CCJumpTo.action(0.75f, CGPoint.ccp(20*Define.SCALE_X, 50*Define.SCALE_Y), 300*Define.SCALE_Y, 1);
									
								}
								sound = CCCallFuncN.action(this, "Sound");
								delay = CCDelayTime.action(0.15f);
								parallelAction = CCSpawn.actions(jump, CCSequence.actions(delay, sound));
								
								// Ends in updateScore, which removes the sprite and pulses the
								// score labels; timeHit is given none of the tags that add points.
								timeHit.runAction(CCSequence.actions(parallelAction, actionMoveDone));
								
								
							}
							
							
							
							 scoreHit.setPosition(bullet.getPosition().x, bullet.getPosition().y+70*Define.SCALE_Y);
								 // The lower the hit, the higher the arc to the score corner: 150
								 // at or below 60% of the height, 90 up to 75%, otherwise 60
								 // scaled pixels. With height 480, a hit at y 200 uses 150.
								 if(bullet.getPosition().y <= (Define.SCREEN_HEIGHT*0.6f)){
									
									jump = CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH-20*Define.SCALE_X, Define.SCREEN_HEIGHT-50*Define.SCALE_Y), 150*Define.SCALE_Y, 1);
									
								}else if(bullet.getPosition().y >= (Define.SCREEN_HEIGHT*0.6f) && bullet.getPosition().y <= (Define.SCREEN_HEIGHT*0.75f) ){
									jump = CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH-20*Define.SCALE_X, Define.SCREEN_HEIGHT-50*Define.SCALE_Y), 90*Define.SCALE_Y, 1);
									
								}
								else{
									jump = CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH-20*Define.SCALE_X, Define.SCREEN_HEIGHT-50*Define.SCALE_Y), 60*Define.SCALE_Y, 1);
									
								}
								sound = CCCallFuncN.action(this, "Sound");
								delay = CCDelayTime.action(0.15f);
								parallelAction = CCSpawn.actions(jump, CCSequence.actions(delay, sound));
								
						        scoreHit.runAction(CCSequence.actions(actionBy.copy(), actionAnotherMove.copy(), parallelAction, actionMoveDone));
								
						        // The helicopter sprite and bullet leave the layer now; the lists
						        // drop them only after their loops finish.
						        heli.animSprite.removeFromParentAndCleanup(true);
							bullet.removeFromParentAndCleanup(true);
							toRemoveHels.add(heli);							
						
                      toRemoveBullets.add(bullet);
						
						
					}
					CGPoint pos = bullet.getPosition();
					// A bullet outside the screen counts as fired, breaks the streak and is queued
					// for removal.
					if (pos.x < 0 || pos.y < 0 || pos.x > Define.SCREEN_WIDTH
								|| pos.y > Define.SCREEN_HEIGHT) {
							toRemoveBullets.add(bullet);
							totalBullets++;
							continuousCount = 0;
							
						}
					}
				}
				
			
				// Removal waits until the for-each over bulletsList is done, since removing inside
				// it would throw ConcurrentModificationException.
				bulletsList.removeAll(toRemoveBullets);
				toRemoveBullets.clear();
				
		}
		
		hels.removeAll(toRemoveHels);
		
		// Once every helicopter is gone, the next batch alternates size via helCount and is built
		// at once.
		if(hels.size()==0)
		{
			helCount++;
			if(helCount>2)
			{
				helCount=1;
			}
			createHelicopters();
			 
		}			
		
	}
	
	/**
	 * Called once a second by the schedule set in the constructor.
	 */
	public void timer(float dt){
		 updateTime();
	}
	
	public void updateScore(Object sender){		
			CCSprite scorehit = (CCSprite)sender;
			// Popup tags 3, 6 and 9 add 20, 4 and 7 add 10, 5 and 8 add 30, and 11 subtracts 100;
			// other tags only trigger the removal and label pulse below.
			if(scorehit.getTag() == 3){
			score += 20;
			}else if(scorehit.getTag() == 4){
				score +=10;
			}else if(scorehit.getTag() == 5){
				score +=30;
			}else if(scorehit.getTag() == 6){
				score += 20;
			}else if(scorehit.getTag() == 7){
				score += 10;
			}else if(scorehit.getTag() == 8){
				score += 30;
			}else if(scorehit.getTag() == 9){
				score += 20;
			} else if(scorehit.getTag() == 11){
				score -= 100;
			}
			removeChild(scorehit, true);
			scoreLabelShadow.setString("" + score);
			scoreLabel.setString("" + score);
			// A zoom still running from the last update stops at its starting scale first, so
			// its stopAction cannot cut this one short.
			scoreLabelShadow.stopAllActions();
			scoreLabelShadow.setScale(1);
			scoreLabel.stopAllActions();
			scoreLabel.setScale(1);
			// The zoom actions are reused rather than copied; each label has its own pair, so the
			// two runs do not share an instance.
			scoreLabelShadow.runAction(CCSequence.actions(zoomInShadow,zoomOutShadow,CCCallFuncN.action(this, "stopAction")));
			scoreLabel.runAction(CCSequence.actions(zoomIn,zoomOut,CCCallFuncN.action(this, "stopAction")));
			
			 // Applause plays at most once per game, the first time score exceeds the value
			 // Riffel.result.getInt(2) returns, and only if that result has any rows.
			 if(Riffel.result.getCount()>0 && clapsSound==0) {
		            if((score > Riffel.result.getInt(2))) {
		            	 if(MenuIntro.isSoundOn==true)
		            	SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.applause);
		            	clapsSound=1;
		            }
		        }
	}

}
