package squadron.air.force;

import android.content.Intent;
import android.os.Build;

import com.garlevex.android.coregame.CoreGameApp;
import com.garlevex.android.coregame.GameBase;

public class MiniSquadronGame extends CoreGameApp {
	
    @Override
    public void onCreate() {
        super.onCreate();
        SetGame(new MiniSquadron());
	}
    
    class MiniSquadron extends GameBase {
    	final int DO_INTRO_ACTIVITY = 7777;
    	
	    @Override
	    protected void OnInit()
	    {
	    	//Set general game settings
	    	mSettings.mStoreURLPrefix = "https://play.google.com/store/apps/details?id=";
	    	mSettings.UseOpenFeint = false;  //Don't use OpenFeint
	    	mSettings.mAutoInitGamePortal = false;
	    	mSettings.mEnableExternalControllers = true; //Enable external controllers
	    	mSettings.mUseSoundPoolAudio = true; //Use SoundPool Audio
	    	
	    	// Build.VERSION.SDK is a string, so it is parsed before comparing against the API
	    	// level constant.
	    	if (Integer.parseInt(Build.VERSION.SDK) >= Build.VERSION_CODES.GINGERBREAD) //API level 9 or higher?
	    	{
	    		//Higher resolution
		    	mSettings.mRenderSurfaceScale = 1.f;
	    	} else {
	    		//Lower resolution on older versions
		    	mSettings.mRenderSurfaceScale = 0.75f;
	    	}
	    }
	    
	    @Override
	    public boolean OnIntroStateChanged(int state)
	    {
	    	return true; //No reason to locally prohibit change
	    }
	    
	    @Override
		protected void onActivityResult(int request_code, int result_code, Intent data)
	    {
	    	// The intro advances on any result code, including a cancelled activity, because only
	    	// the request code is checked.
	    	if (request_code == DO_INTRO_ACTIVITY)
	    	{
				IncrementIntro(); //Advance intro
			}
	    	// The base handler still runs for every request, including the intro one.
	    	super.onActivityResult(request_code, result_code, data);
	    }
    }
}
