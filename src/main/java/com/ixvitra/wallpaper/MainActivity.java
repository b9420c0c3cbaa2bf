/*
 * Shows a swipeable, full-screen gallery of the drawables in images and sets the visible one as
 * the system wallpaper. The gallery opens at the index passed in the launching intent's "ID"
 * extra. onCreate first starts StartApp and AdMob (a banner plus an interstitial) according to
 * string resources. It then wires the pager to PageAdapter, which builds one PlaceholderFragment
 * per index; each fragment looks up its drawable in the shared static images array. SetWall and
 * onBackPressed show the interstitial only after it has finished loading.
 */
package com.ixvitra.wallpaper;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v13.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.ElriZa.assurance.property.design.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.ixvitra.transforms.CubeOutTransformer;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

import java.io.IOException;

public class MainActivity extends Activity {

    private ViewPager mPager;
    private PageAdapter mAdapter;
  
    private AdView adView;
    private InterstitialAd mInterstitial;
    /**
     * Built with this activity as its context when the instance is created, and used only when
     * startapp_enable is "0".
     */
    private StartAppAd startAppAd=new StartAppAd(this);
    /**
     * Static, so it outlives the instance; onCreate overwrites it from the intent extra and uses
     * it only to choose the pager's first page.
     */
    static int position;
    /**
     * Wallpaper drawables in page order, anime_46 through anime_176, so there are 131 entries and
     * page 0 shows anime_46.
     */
    static int[] images = new int[] { 
    	
    	R.drawable.anime_46,
    	R.drawable.anime_47,
    	R.drawable.anime_48,
    	R.drawable.anime_49,
    	R.drawable.anime_50,
    	R.drawable.anime_51,
    	R.drawable.anime_52,
    	R.drawable.anime_53,
    	R.drawable.anime_54,
    	R.drawable.anime_55,
    	R.drawable.anime_56,
    	R.drawable.anime_57,
    	R.drawable.anime_58,
    	R.drawable.anime_59,
    	
    	R.drawable.anime_60,
    	R.drawable.anime_61,
    	R.drawable.anime_62,
    	R.drawable.anime_63,
    	R.drawable.anime_64,
    	R.drawable.anime_65,
    	R.drawable.anime_66,
    	R.drawable.anime_67,
    	R.drawable.anime_68,
    	R.drawable.anime_69,
    	R.drawable.anime_70,
    	R.drawable.anime_71,
    	R.drawable.anime_72,
    	R.drawable.anime_73,
    	
    	R.drawable.anime_74,
    	R.drawable.anime_75,
    	R.drawable.anime_76,
    	R.drawable.anime_77,
    	R.drawable.anime_78,
    	R.drawable.anime_79,
    	R.drawable.anime_80,
    	R.drawable.anime_81,
    	R.drawable.anime_82,
    	R.drawable.anime_83,
    	R.drawable.anime_84,
    	R.drawable.anime_85,
    	R.drawable.anime_86,
    	R.drawable.anime_87,
    	
    	R.drawable.anime_88,
    	R.drawable.anime_89,
    	R.drawable.anime_90,
    	R.drawable.anime_91,
    	R.drawable.anime_92,
    	R.drawable.anime_93,
    	R.drawable.anime_94,
    	R.drawable.anime_95,
    	R.drawable.anime_96,
    	R.drawable.anime_97,
    	R.drawable.anime_98,
    	R.drawable.anime_99,
    	R.drawable.anime_100,
    	R.drawable.anime_101,	
    	
    	R.drawable.anime_102,
    	R.drawable.anime_103,
    	R.drawable.anime_104,
    	R.drawable.anime_105,
    	R.drawable.anime_106,
    	R.drawable.anime_107,
    	R.drawable.anime_108,
    	R.drawable.anime_109,
    	R.drawable.anime_110,
    	R.drawable.anime_111,
    	R.drawable.anime_112,
    	R.drawable.anime_113,
    	R.drawable.anime_114,
    	R.drawable.anime_115,
    	
    	R.drawable.anime_116,
    	R.drawable.anime_117,
    	R.drawable.anime_118,
    	R.drawable.anime_119,
    	R.drawable.anime_120,
    	R.drawable.anime_121,
    	R.drawable.anime_122,
    	R.drawable.anime_123,
    	R.drawable.anime_124,
    	R.drawable.anime_125,
    	R.drawable.anime_126,
    	R.drawable.anime_127,
    	R.drawable.anime_128,
    	R.drawable.anime_129,
    	
    	R.drawable.anime_130,
    	R.drawable.anime_131,
    	R.drawable.anime_132,
    	R.drawable.anime_133,
    	R.drawable.anime_134,
    	R.drawable.anime_135,
    	R.drawable.anime_136,
    	R.drawable.anime_137,
    	R.drawable.anime_138,
    	R.drawable.anime_139,
    	R.drawable.anime_140,
    	R.drawable.anime_141,
    	R.drawable.anime_142,
    	R.drawable.anime_143,
    	
    	R.drawable.anime_144,
    	R.drawable.anime_145,
    	R.drawable.anime_146,
    	R.drawable.anime_147,
    	R.drawable.anime_148,
    	R.drawable.anime_149,
    	R.drawable.anime_150,
    	R.drawable.anime_151,
    	R.drawable.anime_152,
    	R.drawable.anime_153,
    	R.drawable.anime_154,
    	R.drawable.anime_155,
    	R.drawable.anime_156,
    	R.drawable.anime_157,
    	
    	R.drawable.anime_158,
    	R.drawable.anime_159,
    	R.drawable.anime_160,
    	R.drawable.anime_161,
    	R.drawable.anime_162,
    	R.drawable.anime_163,
    	R.drawable.anime_164,
    	R.drawable.anime_165,
    	R.drawable.anime_166,
    	R.drawable.anime_167,
    	R.drawable.anime_168,
    	R.drawable.anime_169,
    	R.drawable.anime_170,
    	R.drawable.anime_171,
    	
    	R.drawable.anime_172,
    	R.drawable.anime_173,
    	R.drawable.anime_174,
    	R.drawable.anime_175,
    	R.drawable.anime_176,
    	
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Only the exact string "0" enables StartApp; this block closes on the next line, so the
        // AdMob check below runs independently of it.
        if(getResources().getString(R.string.startapp_enable).equals("0")){
        		StartAppSDK.init(this, getString(R.string.dev_id),getString(R.string.app_id), true);}
        		// Enable the AdMob ads depending on the admob_enable setting
        		if(getResources().getString(R.string.admob_enable).equals("0")){
        		// Reached only when admob_enable is "0"; otherwise mInterstitial stays null, which
        		// the null checks in SetWall and onBackPressed depend on.
        		adView = this.findViewById(R.id.adView);
        		AdRequest adRequest = new AdRequest.Builder().build();
        		adView.loadAd(adRequest);
        		Adinterstitial();}
        Intent intent = getIntent();
        // getExtras() is dereferenced directly, so the launching intent must carry extras holding
        // the "ID" key.
        position = intent.getExtras().getInt("ID");
        
        mAdapter = new PageAdapter(getFragmentManager());
        mPager = findViewById(R.id.container);
        mPager.setAdapter(mAdapter);
        // Must follow setAdapter so that the pager has a page count to move within.
        mPager.setCurrentItem(position);
        try {
			// Creates the transformer through its no-argument constructor, and true asks for
			// reverse drawing order; if either reflection error occurs, it is only printed and no
			// transformer is set.
			mPager.setPageTransformer(true, CubeOutTransformer.class.newInstance());
		} catch (java.lang.InstantiationException e) {
			
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			
			e.printStackTrace();
		}
    }
    
    /**
     * Creates the interstitial for the int_id unit and starts an asynchronous load; callers show
     * it only once isLoaded() is true.
     */
    public void Adinterstitial() {
		// Create the interstitial.
		mInterstitial = new InterstitialAd(this);
		mInterstitial.setAdUnitId(getString(R.string.int_id));

		// Create ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial.
		mInterstitial.loadAd(adRequest);
	} 
    /**
     * Takes a View, as a layout click handler does, and applies the drawable of the page currently
     * on screen as the system wallpaper.
     */
    public void SetWall(View view) {
    	 WallpaperManager myWallpaperManager
         = WallpaperManager.getInstance(getApplicationContext());
    try {
    	// Reads the pager rather than the static position, so the wallpaper follows any swipes
    	// made after launch.
    	int position = mPager.getCurrentItem();
    	myWallpaperManager.setResource(images[position]);
    	// Reached only when setResource returns without throwing an IOException.
    	Toast.makeText(getBaseContext(), "changed+", Toast.LENGTH_SHORT).show();
    } catch (IOException e) {
         e.printStackTrace();
    }
	// Runs after every attempt, whether it succeeded or failed, as long as the ad exists and has
	// loaded.
	if(mInterstitial != null && mInterstitial.isLoaded()){
		mInterstitial.show();}
    }
    
    /**
     * FragmentStatePagerAdapter keeps only nearby pages alive and re-creates the others from saved
     * state, so each page's index travels in the fragment's arguments.
     */
    private static final class PageAdapter extends FragmentStatePagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle data = new Bundle();
            data.putInt(PlaceholderFragment.EXTRA_POSITION, position);
            Fragment fragment = new PlaceholderFragment();
            fragment.setArguments(data);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count matches the array length, so every index the pager requests is valid
            // in images.
            return images.length;
        }
    }
    
/**
 * Static, so the framework can rebuild it with its no-argument constructor; it depends only on the
 * shared static images array.
 */
public static class PlaceholderFragment extends Fragment {
    	
          private static final String EXTRA_POSITION =  "EXTRA_POSITION";
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        	// The index set in PageAdapter.getItem persists in the arguments, so it is still
        	// present when the fragment is rebuilt after a state restore.
        	int position = getArguments().getInt(EXTRA_POSITION); 
        	// The root of fragment_main must be an ImageView, or this cast throws; attachToRoot is
        	// false because the pager attaches the view itself.
        	ImageView imageView = (ImageView)inflater.inflate(R.layout.fragment_main, container, false);
            imageView.setImageResource(images[position]);
            return imageView;
        }
        }

  
    	/**
    	 * Forwards the resume to StartApp only under the same flag that decided whether onCreate
    	 * initialised it.
    	 */
    	@Override
	    public void onResume() {
	            super.onResume();
		 if(getResources().getString(R.string.startapp_enable).equals("0")){
		 startAppAd.onResume();}
	        }
		
	        @Override
		public void onBackPressed() {
	            // The default handling runs first and finishes the activity; after that, a loaded
	            // interstitial is shown, or otherwise StartApp receives the back event when it is
	            // enabled.
	            super.onBackPressed(); //for ads
	           if(mInterstitial != null && mInterstitial.isLoaded()){
	            	mInterstitial.show();}
	           else{
	        	if(getResources().getString(R.string.startapp_enable).equals("0")){
	            startAppAd.onBackPressed();}
	           }
		} 
    
}
