/*
 * The main screen. It inflates its view binding, makes the toolbar the action bar, and links one
 * navigation controller to both the action bar and the side drawer. The drawer's home item
 * navigates inside the app. The other drawer items ask Shianime for a host and open a page under
 * that host with an ACTION_VIEW intent. Both fields are set in onCreate before any listener, menu
 * callback or up-navigation can read them.
 */
package id.my.shianime.activity.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import id.my.shianime.R
import id.my.shianime.core.Shianime
import id.my.shianime.databinding.ActivityMainBinding

class Activity : AppCompatActivity() {
	
	private lateinit var binding: ActivityMainBinding
	private lateinit var shianime: Shianime
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		
		binding = ActivityMainBinding.inflate(layoutInflater)
		// Only the drawer listeners below use this instance, to look up the host.
		shianime = Shianime(applicationContext)
		setContentView(binding.root)
		
		// This must run before setupActionBarWithNavController, which drives the support action
		// bar set here.
		setSupportActionBar(binding.toolbar)
		
		// on notification action clicked
		binding.toolbar.setOnMenuItemClickListener { item: MenuItem ->
			if (item.itemId == R.id.action_notification) {
				Toast.makeText(this, "Search clicked", Toast.LENGTH_SHORT).show()
				
				return@setOnMenuItemClickListener true
			}
			
			return@setOnMenuItemClickListener false
		}
		
		val navController = findNavController(R.id.nav_host_fragment_content_main)
		// Passing the root drawer layout makes the up button open the drawer on top-level
		// destinations.
		NavigationUI.setupActionBarWithNavController(this, navController, binding.root)
		NavigationUI.setupWithNavController(binding.activityMainNavView, navController)
		
		// on drawer item clicked
		binding.activityMainNavView.setNavigationItemSelectedListener {
			// The drawer closes for every tap, including ids that fall through to false.
			binding.root.closeDrawers()
			
			return@setNavigationItemSelectedListener when (it.itemId) {
				R.id.drawer_main_home -> {
					NavigationUI.onNavDestinationSelected(it, navController)
					
					true
				}
				
				R.id.drawer_main_request -> {
					shianime.getLocalOrRemoteHost({ host ->
						startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/req/")))
					})
					
					true
				}
				
				R.id.drawer_main_report -> {
					shianime.getLocalOrRemoteHost({ host ->
						startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/report/")))
					})
					
					true
				}
				
				R.id.drawer_main_ads -> {
					shianime.getLocalOrRemoteHost({ host ->
						startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/ads/")))
					})
					
					true
				}
				
				R.id.drawer_main_dmca -> {
					shianime.getLocalOrRemoteHost({ host ->
						startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://$host/dmca/")))
					})
					
					true
				}
				
				else -> false
			}
		}
	}
	
	override fun onCreateOptionsMenu(menu: Menu?): Boolean {
		menuInflater.inflate(R.menu.menu_main, menu)
		return true
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		return when (item.itemId) {
			// on notification action clicked
			R.id.action_notification -> {
				Toast.makeText(this, "About clicked", Toast.LENGTH_SHORT).show()
				true
			}
			else -> super.onOptionsItemSelected(item)
		}
	}
	
	override fun onSupportNavigateUp(): Boolean {
		val navController = findNavController(R.id.nav_host_fragment_content_main)
		// This closes the drawer or pops the back stack first, and defers to the default only if
		// navigation did nothing.
		return NavigationUI.navigateUp(navController, binding.root) || super.onSupportNavigateUp()
	}
}
