/*
 * Hosts the anime screens: it inflates its view binding as the content view and builds the app bar
 * configuration from the graph of the nav host fragment. Up navigation goes to that nav controller
 * first and falls back to the default handling when the controller cannot navigate up.
 */
package id.my.shianime.activity.anime

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import id.my.shianime.R
import id.my.shianime.databinding.ActivityAnimeBinding

class Activity : AppCompatActivity() {

    private val vm: ActivityViewModel by viewModels()
    private lateinit var binding: ActivityAnimeBinding
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAnimeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must run after setContentView, because findNavController searches the inflated view
        // hierarchy for the nav host; onSupportNavigateUp reads this lateinit later.
        appBarConfiguration = AppBarConfiguration(findNavController(R.id.nav_host_fragment_content_anime).graph)
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_anime)
        return navController.navigateUp(appBarConfiguration)
                || super.onSupportNavigateUp()
    }
}
