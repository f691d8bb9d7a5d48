/*
 * Runs one round of a shooting game as a cocos2d layer. The constructor builds the score labels,
 * the background, the rifle, ten ammo markers, the clouds, a helicopter wave and a ship, then
 * schedules tick every frame. tick moves the scenery and tests each live bullet against the ship,
 * the helicopters and the screen edges. It also spawns score popups and starts the next wave once
 * hels is empty. Each popup's action sequence ends by calling updateScore, which applies points by
 * the popup's tag, so the score changes only when a popup lands. Running out of ammo or hitting a
 * tag-8 helicopter unschedules tick and calls gameOver after 2 seconds, which swaps in the
 * GameOver scene and resets the static tallies.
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

public class Game extends CCLayer {
	/**
	 * Per-game tallies: blueHel counts hits on helicopter tags 1, 4 and 7, comboHel counts tags 2
	 * and 5, and redHel counts tags 3 and 6. shipHits counts bullets that struck the ship, and
	 * totalBullets counts every bullet resolved by a ship hit, a helicopter hit or leaving the
	 * screen. gameOver sets all five back to 0.
	 */
	static int blueHel, comboHel, redHel, shipHits, totalBullets;
	/**
	 * bullet1 to bullet10 are the ammo markers, removed one at a time from left to right as
	 * bullets falls from 9 to 0. scoreHit holds the most recently created score popup.
	 */
	CCSprite bullet1, bullet2, bullet3, bullet4, bullet5, bullet6, bullet7, bullet8, bullet9, bullet10,scoreHit;
	ArrayList spaceShip;
	ArrayList toRemoveBullets;
	ArrayList clouds;
	ArrayList hels;
	public ArrayList toRemoveHels;
	/**
	 * Bullets in flight that tick tests each frame; the constructor replaces it with an empty
	 * list, so every new Game starts with none in flight.
	 */
	static ArrayList bulletsList;
	/**
	 * Number of helicopters in the next wave; tick toggles it between 1 and 2 each time a wave is
	 * cleared.
	 */
	int helCount;
	int type;
	Helicopter helicopter;
	CCSprite helSprite;
	/**
	 * prevY keeps the y of the last helicopter placed, across waves as well, so the next one can
	 * be kept more than 100*SCALE_Y away from it; it starts at 0.
	 */
	float prevY, helY;
	CCSprite backGround, ship_oops;
	Riffel riffel;
	/**
	 * Refers to the most recently constructed Game.
	 */
	static Game game;
	Random rand;
	/**
	 * Static running score, reset to 0 by the constructor and, within this class, changed only by
	 * updateScore.
	 */
	static int score;
	/**
	 * soundCount picks between the two helicopter hit sounds by its parity. clapsSound becomes 1
	 * once the applause check passes, so the applause plays at most once per game.
	 */
	int soundCount = 0,clapsSound=0;
	/**
	 * Remaining ammo, starting at 10. It drops only when a bullet hits the ship or leaves the
	 * screen, and reaching 0 ends the game.
	 */
	int bullets;
	CCFiniteTimeAction actionBy, actionAnotherMove, zoomIn, zoomOut,
			zoomInShadow, zoomOutShadow,parallelAction;
	CCLabel scoreLabel, scoreLabelShadow;
	CCCallFuncN actionMoveDone, gameOver,sound;
CCJumpTo jump;
CCDelayTime delay;
	Game() {
		((MainActivity)CCDirector.sharedDirector().getActivity()).interstitialRunning = false;
		((MainActivity)CCDirector.sharedDirector().getActivity()).gameInterStitialRunning = false;
		((MainActivity)CCDirector.sharedDirector().getActivity()).hideBanner();
		// When music is on, the effects volume is turned down to 0.1 for the round.
		if(MenuIntro.isMusicOn)
		{
			SoundEngine.sharedEngine().setSoundVolume(0.1f);
		}
	// Marks the active play screen for MainActivity.
	MainActivity.currentState = Define.GAME_PLAY;
		game = this;
		helCount = 1;
		score = 0;
		bullets = 10;
		spaceShip = new ArrayList();
		clouds = new ArrayList();
		hels = new ArrayList();
		bulletsList = new ArrayList();
		toRemoveHels = new ArrayList();
		rand = new Random();
		// actionBy doubles a popup's scale over 0.2 s and actionAnotherMove undoes it. zoomIn and
		// zoomOut do the same for the score labels with a 1.5 factor over 0.1 s, with separate
		// instances for the shadow label.
		actionBy = CCScaleBy.action(0.2f, 2.0f);
		actionAnotherMove = actionBy.reverse();
		zoomIn = CCScaleBy.action(0.1f, 1.5f);
		zoomOut = zoomIn.reverse();
		zoomInShadow = CCScaleBy.action(0.1f, 1.5f);
		zoomOutShadow = zoomInShadow.reverse();
		// Each text is drawn twice: a gray copy sits 2*SCALE_X left of and 2*SCALE_Y lower than
		// the colored one, giving a drop shadow. scoreLabel is reused for each new label and
		// finally holds the green number label.
		scoreLabel = CCLabel.makeLabel("Score: ", "fonts/showg.ttf", 30
				* Define.SCALE_X);
		scoreLabel.setPosition(Define.SCREEN_WIDTH / 2
				+ (148 * Define.SCALE_X),
				Define.SCREEN_HEIGHT
						- (4 * Define.SCALE_Y));
		scoreLabel.setAnchorPoint(1.0f, 1.0f);

	scoreLabel.setColor(ccColor3B.ccc3(60, 60, 60));
		addChild(scoreLabel,3);

		scoreLabel = CCLabel.makeLabel("Score: ", "fonts/showg.ttf", 30
				* Define.SCALE_X);
		scoreLabel.setPosition(Define.SCREEN_WIDTH / 2
				+ (150 * Define.SCALE_X),
				Define.SCREEN_HEIGHT
						- (Define.SCALE_Y * 2));
		scoreLabel.setAnchorPoint(1.0f, 1.0f);
		addChild(scoreLabel,3);

		// The number labels are anchored at their top-right corner, so the text grows leftward
		// from the right edge of the screen as the score gains digits.
		scoreLabelShadow = CCLabel.makeLabel("" + score, "fonts/showg.ttf",
				30 * Define.SCALE_X);
		scoreLabelShadow.setPosition(Define.SCREEN_WIDTH,
				Define.SCREEN_HEIGHT
						- (4 * Define.SCALE_Y));
		scoreLabelShadow.setAnchorPoint(1.0f, 1.0f);
		scoreLabelShadow.setTag(1);
		scoreLabelShadow.setColor(ccColor3B.ccc3(60, 60, 60));
		addChild(scoreLabelShadow,3);

		scoreLabel = CCLabel.makeLabel("" + score, "fonts/showg.ttf",
				30 * Define.SCALE_X);
		scoreLabel.setPosition(
				Define.SCREEN_WIDTH + Define.SCALE_X * 2,
				Define.SCREEN_HEIGHT
						- (Define.SCALE_Y * 2));
		scoreLabel.setAnchorPoint(1.0f, 1.0f);
		scoreLabel.setTag(2);
		scoreLabel.setColor(ccColor3B.ccGREEN);
		addChild(scoreLabel,3);
		
		// updateScore and gameOver are looked up by method name when the callback fires, so they
		// must stay public and take one Object argument; the same holds for every other
		// CCCallFuncN target in this class.
		actionMoveDone = CCCallFuncN.action(this, "updateScore");
		gameOver = CCCallFuncN.action(this, "gameOver");

		// selectedValue 0 and 1 pick bg_1 and bg_2, and any other value falls through to bg_3;
		// createClouds uses the same three-way split.
		if(MenuMain.selectedValue == 0)
		{
			backGround = CCSprite.sprite("bg_1.jpg");
		}
		else if(MenuMain.selectedValue == 1)
		{
			backGround = CCSprite.sprite("bg_2.jpg");
		}
		else
		{
			backGround = CCSprite.sprite("bg_3.jpg");
		}
		backGround.setPosition(0, 0);
		backGround.setAnchorPoint(0, 0);
		// The scales come from the image's own size, so it exactly fills the screen and stretches
		// if the aspect ratios differ; for example, a 1024-wide image on an 800-wide screen gets
		// scaleX 0.78125.
		backGround.setScaleX(Define.SCREEN_WIDTH
				/ backGround.getContentSize().getWidth());
		backGround.setScaleY(Define.SCREEN_HEIGHT
				/ backGround.getContentSize().getHeight());

		// z -10 keeps the background below the clouds at -2 and below everything added at z 0 and
		// above.
		addChild(backGround, -10);
		schedule(update);
		riffel = new Riffel(Define.SCREEN_WIDTH / 2,
				60 * Define.SCALE_Y);
		addChild(riffel);

		// Remaining-ammo indicators along the bottom of the screen
		bullet1 = CCSprite.sprite("Bullet1.png");
		bullet1.setScaleX(Define.SCALE_X);
		bullet1.setScaleY(Define.SCALE_Y);
		bullet1.setAnchorPoint(0.5f, 0);
		// The markers sit at fixed fractions of the width around the centre. bullet1 to bullet5
		// are at 45%, 38%, 31%, 24% and 17% left of centre, and bullet6 to bullet10 mirror them on
		// the right. On an 800-wide screen, bullet1 is at x 40 and bullet10 at x 760.
		bullet1.setPosition(Define.SCREEN_WIDTH / 2-Define.SCREEN_WIDTH*0.45f, Define.SCALE_Y * 5);
		addChild(bullet1, 2);

		bullet2 = CCSprite.sprite("Bullet1.png");
		bullet2.setScaleX(Define.SCALE_X);
		bullet2.setScaleY(Define.SCALE_Y);
		bullet2.setAnchorPoint(0.5f, 0);
		bullet2.setPosition(Define.SCREEN_WIDTH / 2-Define.SCREEN_WIDTH*0.38f, Define.SCALE_Y * 5);
		addChild(bullet2, 2);

		bullet3 = CCSprite.sprite("Bullet1.png");
		bullet3.setScaleX(Define.SCALE_X);
		bullet3.setScaleY(Define.SCALE_Y);
		bullet3.setAnchorPoint(0.5f, 0);
		bullet3.setPosition(Define.SCREEN_WIDTH / 2-Define.SCREEN_WIDTH*0.31f, Define.SCALE_Y * 5);
		addChild(bullet3, 2);

		bullet4 = CCSprite.sprite("Bullet1.png");
		bullet4.setScaleX(Define.SCALE_X);
		bullet4.setScaleY(Define.SCALE_Y);
		bullet4.setAnchorPoint(0.5f, 0);
		bullet4.setPosition(Define.SCREEN_WIDTH / 2-Define.SCREEN_WIDTH*0.24f, Define.SCALE_Y * 5);
		addChild(bullet4, 2);

		bullet5 = CCSprite.sprite("Bullet1.png");
		bullet5.setScaleX(Define.SCALE_X);
		bullet5.setScaleY(Define.SCALE_Y);
		bullet5.setAnchorPoint(0.5f, 0);
		bullet5.setPosition(Define.SCREEN_WIDTH / 2-Define.SCREEN_WIDTH*0.17f, Define.SCALE_Y * 5);
		addChild(bullet5, 2);

		bullet6 = CCSprite.sprite("Bullet1.png");
		bullet6.setScaleX(Define.SCALE_X);
		bullet6.setScaleY(Define.SCALE_Y);
		bullet6.setAnchorPoint(0.5f, 0);
		bullet6.setPosition(Define.SCREEN_WIDTH / 2+Define.SCREEN_WIDTH*0.17f, Define.SCALE_Y * 5);
		addChild(bullet6, 2);

		bullet7 = CCSprite.sprite("Bullet1.png");
		bullet7.setScaleX(Define.SCALE_X);
		bullet7.setScaleY(Define.SCALE_Y);
		bullet7.setAnchorPoint(0.5f, 0);
		bullet7.setPosition(Define.SCREEN_WIDTH / 2+Define.SCREEN_WIDTH*0.24f, Define.SCALE_Y * 5);
		addChild(bullet7, 2);

		bullet8 = CCSprite.sprite("Bullet1.png");
		bullet8.setScaleX(Define.SCALE_X);
		bullet8.setScaleY(Define.SCALE_Y);
		bullet8.setAnchorPoint(0.5f, 0);
		bullet8.setPosition(Define.SCREEN_WIDTH / 2+Define.SCREEN_WIDTH*0.31f, Define.SCALE_Y * 5);
		addChild(bullet8, 2);
		
		bullet9 = CCSprite.sprite("Bullet1.png");
		bullet9.setScaleX(Define.SCALE_X);
		bullet9.setScaleY(Define.SCALE_Y);
		bullet9.setAnchorPoint(0.5f, 0);
		bullet9.setPosition(Define.SCREEN_WIDTH / 2+Define.SCREEN_WIDTH*0.38f, Define.SCALE_Y * 5);
		addChild(bullet9, 2);
		
		bullet10 = CCSprite.sprite("Bullet1.png");
		bullet10.setScaleX(Define.SCALE_X);
		bullet10.setScaleY(Define.SCALE_Y);
		bullet10.setAnchorPoint(0.5f, 0);
		bullet10.setPosition(Define.SCREEN_WIDTH / 2+Define.SCREEN_WIDTH*0.45f, Define.SCALE_Y * 5);
		addChild(bullet10, 2);

		createClouds();
		createHelicopters();
		createSpaceShip();

	}

	/**
	 * Called at the end of the oops sprite's shrink sequence; psender is the sprite that ran the
	 * sequence, and it is removed with cleanup.
	 */
	public void ShipOops(Object psender) {
		removeChild((CCSprite) psender, true);
	}
	/**
	 * Called partway through a popup's jump; it plays the popup sound only when sound effects are
	 * enabled.
	 */
	public void Sound (Object psender) {
		if(MenuIntro.isSoundOn)
		{
			SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(), R.raw.score_popup);

		}
	}
	

	/**
	 * The three branches differ only in the style number passed to Clouds: 1, 2 or 3 for
	 * selectedValue 0, 1 or any other value. Each adds the four cloud sprites at z -2 and stores
	 * the object so tick can call updateClouds every frame.
	 */
	public void createClouds() {
		if (MenuMain.selectedValue == 0) {
			Clouds clouds1 = new Clouds(CGPoint.ccp(
					(Define.SCREEN_WIDTH + Define.SCALE_X*110),
					Define.SCREEN_HEIGHT - (Define.SCALE_Y*75)), 1);
			addChild(clouds1.cloudSprite1, -2);
			addChild(clouds1.cloudSprite2, -2);
			addChild(clouds1.cloudSprite3, -2);
			addChild(clouds1.cloudSprite4, -2);
			clouds.add(clouds1);
		}
		else if (MenuMain.selectedValue == 1) {
			Clouds clouds1 = new Clouds(CGPoint.ccp(
					(Define.SCREEN_WIDTH + Define.SCALE_X*110),
					Define.SCREEN_HEIGHT - (Define.SCALE_Y*75)), 2);
			addChild(clouds1.cloudSprite1, -2);
			addChild(clouds1.cloudSprite2, -2);
			addChild(clouds1.cloudSprite3, -2);
			addChild(clouds1.cloudSprite4, -2);
			clouds.add(clouds1);
		}
		else {
			Clouds clouds1 = new Clouds(CGPoint.ccp(
					(Define.SCREEN_WIDTH + Define.SCALE_X*110),
					Define.SCREEN_HEIGHT - (Define.SCALE_Y*75)), 3);
			addChild(clouds1.cloudSprite1, -2);
			addChild(clouds1.cloudSprite2, -2);
			addChild(clouds1.cloudSprite3, -2);
			addChild(clouds1.cloudSprite4, -2);
			clouds.add(clouds1);
		}
	}

	public void createHelicopters() {
		hels.clear();
		toRemoveHels.clear();
		for (int i = 0; i < helCount; i++) {
			// Rejection sampling: draws repeat until y clears every band. With an 800-high screen
			// and SCALE_Y 1, the lanes are at y 440 and 280. The draw is therefore rejected in 375
			// to 505 and 215 to 345, below 250, above 700, or within 100 of prevY.
			helY = rand.nextFloat() * 1000;
			// Keep the helicopter away from the previous one and from the two ship lanes
			while (helY < (250*Define.SCALE_Y)|| helY > Define.SCREEN_HEIGHT
					- (100*Define.SCALE_Y)
					|| Math.abs(helY - prevY) <= (100*Define.SCALE_Y) || Math.abs(helY - (Define.SCREEN_HEIGHT-Define.SCREEN_HEIGHT*0.45f)) <= (65*Define.SCALE_Y)
					|| Math.abs(helY - (Define.SCREEN_HEIGHT-Define.SCREEN_HEIGHT*0.65f)) <= (65*Define.SCALE_Y)) 
			{
				helY = rand.nextFloat() * 1000*Define.SCALE_Y;
			}
			
			prevY = helY;
			// Types 1 to 4 start just off the left edge, at a random x in (-100*SCALE_X, 0]. Types
			// 5 to 8 start off the right edge at 100, 150, 150 or 115 times SCALE_X past
			// SCREEN_WIDTH.
			type = rand.nextInt(8) + 1;
			float x =  rand.nextFloat()*100*Define.SCALE_X;
			switch(type){
			case 1:
				x=-x;
				break;
			case 2:
				x=-x;
				break;
			case 3:
				x=-x;
				break;
			case 4:
				x=-x;
				break;
			case 5:
				x=Define.SCREEN_WIDTH + (Define.SCALE_X*100);
				break;
			case 6:
				x=Define.SCREEN_WIDTH+Define.SCALE_X*150;
				break;
			case 7:
				x=Define.SCREEN_WIDTH+Define.SCALE_X*150;
				break;
			case 8:
				x=Define.SCREEN_WIDTH+Define.SCALE_X*115;
				break;
			}
			
			// Each sprite is added at z 3, and the object goes into hels, which tick scans every
			// frame.
			helicopter = new Helicopter(1, 15,CGPoint.ccp(
				x, helY),type);
			addChild(helicopter.animSprite, 3);
			hels.add(helicopter);
		}
	}
	
	/**
	 * A single ship is placed in the lane at 45% down from the top, which createHelicopters keeps
	 * helicopters clear of.
	 */
	public void createSpaceShip()
	{
		// Starts 110*SCALE_X beyond the right edge; updateShip, called from tick, moves it.
		SpaceShip ship1 = new SpaceShip(CGPoint.ccp(
				(Define.SCREEN_WIDTH + Define.SCALE_X*110),
				Define.SCREEN_HEIGHT -Define.SCREEN_HEIGHT*0.45f));
		addChild(ship1.shipSprite, 3);
		spaceShip.add(ship1);
	}

	/**
	 * Steps run in this order: all children are removed with cleanup, the frame list of the
	 * helicopter field (the last one created) is cleared, and then the GameOver scene is swapped
	 * in. The tallies are zeroed only after GameOver is constructed, so anything that reads them
	 * during that construction still sees this round's values.
	 */
	public void gameOver(Object psender) {
		removeAllChildren(true);
		helicopter.displayAnimFrames.clear();
		CCScene scene = CCScene.node();
		scene.addChild(new GameOver());
		CCDirector.sharedDirector().replaceScene(scene);
		
		
		blueHel=0;
		comboHel=0;
		redHel=0;
		shipHits=0;	
		totalBullets=0;
	}

	/**
	 * Final step of each label zoom sequence; it stops whatever actions remain on that label.
	 */
	public void stopAction(Object psender) {
		CCLabel temp = (CCLabel) psender;
		temp.stopAllActions();
	}

	/**
	 * Links the scheduler to tick; it is scheduled in the constructor and unscheduled on every
	 * game-over path, so tick stops running from that point on.
	 */
	private UpdateCallback update = new UpdateCallback() {

		@Override
		public void update(float d) {
			tick(d);
		}
	};

	/**
	 * Per-frame step: moves clouds and ships, expires helicopters whose move finished, and tests
	 * every bullet against ships, the current helicopter and the screen edges. Nesting is
	 * helicopter, then bullet, then ship, so bullet checks repeat for each live helicopter.
	 */
	public void tick(float d) {
		for (Clouds cloud : (ArrayList<Clouds>) clouds) {
			cloud.updateClouds();
		}
		for (SpaceShip ship : (ArrayList<SpaceShip>) spaceShip) {
			ship.updateShip();
		}
		for (Helicopter heli : (ArrayList<Helicopter>) hels) 
		{
			// A helicopter whose move action finished without being shot is queued for removal and
			// its sprite is dropped; it scores nothing.
			if(heli.move.isDone())
			{
				heli.isDied = true;
				toRemoveHels.add(heli);
				heli.animSprite.removeFromParentAndCleanup(true);
			}
			helSprite = heli.animSprite;
			// A fresh toRemoveBullets is made for each helicopter and flushed at the bottom of
			// this loop body, so bullets resolved while checking one helicopter are gone before
			// the next one is checked.
			toRemoveBullets = new ArrayList();
			for (CCSprite bullet : (ArrayList<CCSprite>) bulletsList) 
			{
				for (SpaceShip ship : (ArrayList<SpaceShip>)spaceShip) 
				{
					// The ship's box is centred on its position, while the bullet's box extends
					// one full width to the left and one full height below the bullet's position.
					if(CGRect.intersects(CGRect.make(ship.shipSprite.getPosition().x - ship.shipSprite.getContentSize().width/2, ship.shipSprite.getPosition().y-ship.shipSprite.getContentSize().height/2, ship.shipSprite.getContentSize().width, ship.shipSprite.getContentSize().height) ,
							CGRect.make(bullet.getPosition().x-bullet.getContentSize().width, bullet.getPosition().y-bullet.getContentSize().height, bullet.getContentSize().width, bullet.getContentSize().height)) )
					{
						if(MenuIntro.isSoundOn){
							SoundEngine.sharedEngine().playEffect(CCDirector.theApp, R.raw.saucer_hit);
						}
			
						// A ship hit costs a round, and the new count picks which marker goes. The
						// first loss takes bullets from 10 to 9 and removes bullet1; the
						// off-screen branch uses the same mapping.
						bullets--;
						if(bullets == 9)
						{
								removeChild(bullet1, true);
						}
						else if(bullets == 8)
						{
								removeChild(bullet2, true);
							
						}
						else if(bullets == 7)
						{
								removeChild(bullet3, true);
						}
						else if(bullets == 6)
						{
								removeChild(bullet4, true);
						}
						else if(bullets == 5)
						{
								removeChild(bullet5, true);
						}
						else if(bullets == 4)
						{
								removeChild(bullet6, true);
						}
						else if(bullets == 3)
						{
								removeChild(bullet7, true);
						}
						else if(bullets == 2)
						{
								removeChild(bullet8, true);
						}
						else if(bullets == 1)
						{
								removeChild(bullet9, true);
						}
						else if(bullets == 0)
						{
							removeChild(bullet10, true);
						}
						// setScale(0.6f) overrides both axis scales just set. The sprite waits 0.2
						// s, shrinks to half size over 0.25 s, and then ShipOops removes it.
						ship_oops = CCSprite.sprite("oops.png");
						ship_oops.setScaleX(Define.SCALE_X);
						ship_oops.setScaleY(Define.SCALE_Y);
						ship_oops.setScale(0.6f);
						ship_oops.setPosition(bullet.getPosition().x, bullet.getPosition().y);
						addChild(ship_oops,20);
						CCCallFuncN oops = CCCallFuncN.action(this, "ShipOops");
						ship_oops.runAction(CCSequence.actions(CCDelayTime.action(0.2f),CCScaleBy.action(0.25f, 0.5f), oops));
						
						toRemoveBullets.add(bullet);
						bullet.removeFromParentAndCleanup(true);
						shipHits++;
						totalBullets++;
						// Tag 11 makes updateScore subtract 100 when this popup lands.
						scoreHit = CCSprite.sprite("score_-100.png");
						scoreHit.setPosition(bullet.getPosition().x,bullet.getPosition().y+ (70*Define.SCALE_Y));
						scoreHit.setScaleX(Define.SCALE_X);
						scoreHit.setScaleY(Define.SCALE_Y);
						scoreHit.setTag(11);
						addChild(scoreHit);
						jump= CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH - (20 * Define.SCALE_X), Define.SCREEN_HEIGHT-(50*Define.SCALE_Y)),(100*Define.SCALE_Y),1);
						
						sound = CCCallFuncN.action(this, "Sound");
						delay = CCDelayTime.action(0.2f-0.05f);
						// The sound fires 0.15 s into the 0.75 s jump. Because the two 0.2 s scale
						// steps run first, updateScore runs about 1.15 s after the hit.
						parallelAction = CCSpawn.actions(jump, CCSequence.actions(delay,sound));
						// Each popup runs its own copies of actionBy and actionAnotherMove, which
						// are created once in the constructor.
						scoreHit.runAction(CCSequence.actions(actionBy.copy(), actionAnotherMove.copy(),parallelAction ,actionMoveDone));
						
						// Running out of rounds stops the update callback at once so no further
						// collisions are counted, then gameOver runs after a 2 second delay. The
						// rest of this frame still runs, so a game over it already set up is
						// stopped first and gameOver runs once.
						if (bullets <= 0) {
							if(MenuIntro.isSoundOn)
							{
								SoundEngine.sharedEngine().realesSound(R.raw.helicopter_sound);
							}
							
							unschedule(update);
							stopAllActions();
							runAction(CCSequence.actions(CCDelayTime.action(2),
									gameOver));
						}
					}
					
					if (CGRect.intersects(helSprite.getBoundingBox(),
							bullet.getBoundingBox())) {
						if(MenuIntro.isSoundOn){
							if (helSprite.getTag() != 8) {
								// Parity alternates the two hit sounds; only non-tag-8 hits made
								// with sound on advance soundCount.
								if (soundCount % 2 == 0) {
									SoundEngine.sharedEngine().playEffect(
											CCDirector.theApp, R.raw.helicopter_hit);
									soundCount++;
								} else {
									SoundEngine.sharedEngine().playEffect(
											CCDirector.theApp, R.raw.helicopter_hit_2);
									soundCount++;
								}
							} else {
								SoundEngine.sharedEngine().playEffect(
										CCDirector.theApp, R.raw.special_hit);
							}
						}
						
						// Explosion effects at the bullet's position: a Fire animation at z 4 and
						// ten particle sprites built from that position and the helicopter's tag.
						Fire fire = new Fire(1, 18, bullet.getPosition());
						addChild(fire.animSprite, 4);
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
						// A helicopter hit leaves bullets unchanged, so it costs no ammo; only
						// totalBullets records it.
						totalBullets++;
						// Tags 1, 4 and 7 give a score_20 popup with tag 3, 6 or 9 and count in
						// blueHel. Tags 2 and 5 give score_10 with tag 4 or 7 and count in
						// comboHel. Tags 3 and 6 give score_30 with tag 5 or 8 and count in
						// redHel. updateScore reads the popup tag, not the image, to award points.
						if(helSprite.getTag() == 1)
						{
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(3);
							blueHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 2)
						{
							scoreHit = CCSprite.sprite("score_10.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(4);
							comboHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 3)
						{
							scoreHit = CCSprite.sprite("score_30.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(5);
							redHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 4)
						{
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(6);
							blueHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 5)
						{
							scoreHit = CCSprite.sprite("score_10.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(7);
							comboHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 6)
						{
							scoreHit = CCSprite.sprite("score_30.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(8);
							redHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 7)
						{
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setScaleX(Define.SCALE_X);
							scoreHit.setScaleY(Define.SCALE_Y);
							
							scoreHit.setTag(9);
							blueHel++;
							addChild(scoreHit);
						}
						else if(helSprite.getTag() == 8)
						{
							// Hitting this helicopter ends the game
							if(MenuIntro.isSoundOn)
							{
									SoundEngine.sharedEngine().realesSound(R.raw.helicopter_sound);
							}							
							// The popup made here gets tag 10, which updateScore does not match,
							// so it still flies to the score corner but adds nothing; unlike the
							// others, its scale is left unset.
							CCSprite oopsSprite = CCSprite.sprite("oops.png");
							oopsSprite.setScaleX(Define.SCALE_X);
							oopsSprite.setScaleY(Define.SCALE_Y);
							oopsSprite.setPosition(bullet.getPosition().x + (30 * Define.SCALE_X), bullet.getPosition().y + (70 * Define.SCALE_Y));
							addChild(oopsSprite);
							scoreHit = CCSprite.sprite("score_20.png");
							scoreHit.setTag(10);
							// This ends the game regardless of the remaining ammo.
							unschedule(update);
							stopAllActions();
							runAction(CCSequence
									.actions(CCDelayTime.action(2), gameOver));
						}
						scoreHit.setPosition(bullet.getPosition().x,bullet.getPosition().y + (70 * Define.SCALE_Y));
						
						// Lower hits arc higher toward the score corner. A hit at or below 60% of
						// the height gets a 150*SCALE_Y jump, one up to 75% gets 90, and one above
						// that gets 60. On an 800-high screen, a hit at y 500 falls in the middle
						// band.
						if(bullet.getPosition().y <= (Define.SCREEN_HEIGHT*0.6f))
						{
								jump= CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH - (20 * Define.SCALE_X), Define.SCREEN_HEIGHT-(50*Define.SCALE_Y)),(150*Define.SCALE_Y),1);
						}
						else if(bullet.getPosition().y >= (Define.SCREEN_HEIGHT*0.60f) && bullet.getPosition().y <= (Define.SCREEN_HEIGHT*0.75f))
						{
								jump= CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH - (20 * Define.SCALE_X), Define.SCREEN_HEIGHT-(50*Define.SCALE_Y)),(90*Define.SCALE_Y),1);
						}
						else
						{
								jump= CCJumpTo.action(0.75f, CGPoint.ccp(Define.SCREEN_WIDTH - (20 * Define.SCALE_X), Define.SCREEN_HEIGHT-(50*Define.SCALE_Y)),(60*Define.SCALE_Y),1);
						}
						sound = CCCallFuncN.action(this, "Sound");
						delay = CCDelayTime.action(0.2f-0.05f);
						parallelAction = CCSpawn.actions(jump, CCSequence.actions(delay,sound));					
						scoreHit.runAction(CCSequence.actions(actionBy.copy(), actionAnotherMove.copy(),parallelAction ,actionMoveDone));
						 
						// The sprite is removed at once, but hels keeps the object until after the
						// outer loop.
						toRemoveHels.add(heli);
						heli.animSprite.removeFromParentAndCleanup(true);
						bullet.removeFromParentAndCleanup(true);
						toRemoveBullets.add(bullet);
						if (bullets <= 0) {
							if(MenuIntro.isSoundOn)
							{
								SoundEngine.sharedEngine().realesSound(R.raw.helicopter_sound);
							}
							
							unschedule(update);
							stopAllActions();
							runAction(CCSequence.actions(CCDelayTime.action(2),
									gameOver));
						}
					}
					// A bullet outside the screen rectangle counts as a miss: it uses the same
					// marker mapping as a ship hit, but makes no popup and no score change.
					CGPoint position = bullet.getPosition();
					if(position.x < 0 || position.y < 0 || position.x > Define.SCREEN_WIDTH || position.y > Define.SCREEN_HEIGHT)
					{
						bullets--;
						if(bullets == 9)
						{
								removeChild(bullet1, true);
						}
						else if(bullets == 8)
						{
								removeChild(bullet2, true);
							
						}
						else if(bullets == 7)
						{
								removeChild(bullet3, true);
						}
						else if(bullets == 6)
						{
								removeChild(bullet4, true);
						}
						else if(bullets == 5)
						{
								removeChild(bullet5, true);
						}
						else if(bullets == 4)
						{
								removeChild(bullet6, true);
						}
						else if(bullets == 3)
						{
								removeChild(bullet7, true);
						}
						else if(bullets == 2)
						{
								removeChild(bullet8, true);
						}
						else if(bullets == 1)
						{
								removeChild(bullet9, true);
						}
						else if(bullets == 0)
						{
							removeChild(bullet10, true);
						}

						totalBullets++;
						toRemoveBullets.add(bullet);
						if (bullets <= 0) {
							if(MenuIntro.isSoundOn)
							{
								SoundEngine.sharedEngine().realesSound(R.raw.helicopter_sound);
							}
							
							unschedule(update);
							stopAllActions();
							runAction(CCSequence.actions(CCDelayTime.action(2),
									gameOver));
						}
					}
					
				}
				
				
			}
		
			// Removal from bulletsList waits until here because removing from a list inside a
			// for-each over it throws ConcurrentModificationException.
			bulletsList.removeAll(toRemoveBullets);
			toRemoveBullets.clear();	
		}
		// Helicopters are removed from hels only after the outer loop for the same reason;
		// toRemoveHels is cleared again in createHelicopters.
		hels.removeAll(toRemoveHels);
		// Once every helicopter in a wave is shot or has flown off, the next wave spawns at once
		// with helCount toggled, so waves go 1, 2, 1, 2 helicopters.
		if (hels.size() == 0) {
			helCount++;
			if (helCount > 2) {
				helCount = 1;
			}
			createHelicopters();
		}
	}

	/**
	 * Called at the end of every popup sequence, with the popup as psender. Tags 3, 6 and 9 add
	 * 20, tags 4 and 7 add 10, tags 5 and 8 add 30, tag 11 subtracts 100, and any other tag adds
	 * nothing. For example, a tag-5 popup landing at score 40 makes it 70.
	 */
	public void updateScore(Object psender) {
		CCSprite temp = (CCSprite) psender;
		
		if(temp.getTag() == 3)
		{
			score +=20;
		}
		else if(temp.getTag() == 4)
		{
			score +=10;
		}
		else if(temp.getTag() == 5)
		{
			score +=30;
		}
		else if(temp.getTag() == 6)
		{
			score +=20;
		}
		else if(temp.getTag() == 7)
		{
			score +=10;
		}
		else if(temp.getTag() == 8)
		{
			score +=30;
		}
		else if(temp.getTag() == 9)
		{
			score +=20;
		}
		else if(temp.getTag() == 11)
		{
			score -=100;
		}
		
		removeChild(temp, true);
		scoreLabelShadow.setString("" + score);
		scoreLabel.setString("" + score);
		// A zoom still running from the last update stops at its starting scale first, so its
		// stopAction cannot cut this one short.
		scoreLabelShadow.stopAllActions();
		scoreLabelShadow.setScale(1);
		scoreLabel.stopAllActions();
		scoreLabel.setScale(1);
		scoreLabelShadow.runAction(CCSequence.actions(zoomInShadow,
				zoomOutShadow, CCCallFuncN.action(this, "stopAction")));

		scoreLabel.runAction(CCSequence.actions(zoomIn, zoomOut,
				CCCallFuncN.action(this, "stopAction")));	
		
		// The applause needs at least one row in Riffel.result and a score above its getInt(2)
		// value. clapsSound is set even when sound is off, so the applause never plays later in
		// the same game.
		if(Riffel.result.getCount()>0 && clapsSound == 0 && score>Riffel.result.getInt(2))
		{
			if(MenuIntro.isSoundOn){
				SoundEngine.sharedEngine().playEffect(CCDirector.sharedDirector().getActivity(),R.raw.applause);
			}
			clapsSound=1;
		}
	}
}
