/*
 * Shows one branch on a Google map. launch packs the branch as a Serializable extra, and onCreate
 * reads it back into branchItem to title the header. onCreate also asks the map fragment for the
 * map asynchronously. onMapReady then parses the branch's latitude and longitude strings, drops a
 * titled marker there and centres the camera on it. The map callback arrives on the main thread
 * after onCreate returns, so branchItem is already set by then unless reading the extra failed.
 */
package ttl.android.winvest.ui.adm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import ttl.android.winvest.custom_control.ttlMainHeaderControl;
import ttl.android.winvest.pub.R;
import ttl.android.winvest.ui.adapter.BrancherListAdapter;
import ttl.android.winvest.ui.adapter.BrancherListItem;

public class BranchesMapNewActivity extends FragmentActivity implements OnMapReadyCallback {
    private BrancherListItem branchItem;
    private ttlMainHeaderControl header;
    private GoogleMap googleMap;
    
    public static void launch(Context context, BrancherListItem branchItem) {
        // The extra key must match the one read back in onCreate.
        Intent launchIntent = new Intent(context, BranchesMapNewActivity.class);
        launchIntent.putExtra("BrancherListItem", branchItem);
        context.startActivity(launchIntent);
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Do not use title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.branches_map_new_layout);
        header = (ttlMainHeaderControl)findViewById(R.id.branchesHeader);
        header.enableHome(false);
        header.onThemeChanged();
        
         // Get the SupportMapFragment and request notification
        // when the map is ready to be used.
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
        
        // A failure here is only printed, so branchItem can stay null while the map callback still
        // runs.
        try {
        	// Set branch name at header
	        branchItem = (BrancherListItem)getIntent().getSerializableExtra("BrancherListItem");
	        header.setHeaderTitle(BrancherListAdapter.getBranceName(branchItem));
        } catch (Exception e) {
        	e.printStackTrace();
        }
        
    }

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		googleMap.getUiSettings().setMyLocationButtonEnabled(false);
		googleMap.getUiSettings().setZoomControlsEnabled(true);
		// Add a marker at the branch and move the camera
		float latitude = Float.valueOf(branchItem.getLatitude());
		float longitude = Float.valueOf(branchItem.getLongitude());
		LatLng brander = new LatLng(latitude, longitude);
		// The marker uses the same branch name as the header title.
		googleMap.addMarker(new MarkerOptions().position(brander).title(BrancherListAdapter.getBranceName(branchItem)));
		// newLatLng moves the centre without setting a zoom level, so the map's current zoom is
		// kept.
		googleMap.moveCamera(CameraUpdateFactory.newLatLng(brander));	
	}
    
}
