/*
 * Shows the club's players in two RecyclerViews, one for active and one for sold cards, and swaps
 * them into a single placeholder frame as the tab buttons are clicked. onViewCreated has to run
 * its steps in order: it reads the club and database, sets every player's sold flag to the active
 * tab, builds the lists and adapters, and then wires the tabs that add the active list to the
 * frame. A search item on the bottom app bar filters or collapses the adapter of whichever tab is
 * checked. The add-player button opens a dialog that gets this fragment as its ResultCallback, and
 * onResult re-expands both adapters.
 */
package app.settings

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SearchView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.models.Club
import app.statistics.adapter.ActivePlayerAdapter
import app.statistics.adapter.SoldPlayerAdapter
import app.trading.callback.ResultCallback
import app.ui.dialog.DialogAddPlayer
import by.kirich1409.viewbindingdelegate.viewBinding
import de.calbetor.js.fut_trading_tracker.R
import de.calbetor.js.fut_trading_tracker.database.Database
import ui.binding.TabsBinding

class TradingListFragment : Fragment(R.layout.fragment_trading_list), View.OnClickListener,
    ResultCallback {
    private val binding by viewBinding(TabsBinding::bind)
    private lateinit var activeList: RecyclerView
    private lateinit var soldList: RecyclerView
    private lateinit var searchView: SearchView
    private lateinit var searchMenuItem: MenuItem
    private lateinit var activeAdapter: ActivePlayerAdapter
    private lateinit var soldAdapter: SoldPlayerAdapter
    private lateinit var database: Database
    /**
     * Read from Club.instance when the fragment is constructed and read again in onViewCreated
     * before anything uses it.
     */
    private var club: Club? = Club.instance

    companion object {
        fun create() : TradingListFragment {
            return TradingListFragment()
        }
    }

    /**
     * Needs setupRecyclerViews to have run first, because both listeners and the final addView use
     * activeList, soldList and their adapters.
     */
    private fun setupTabs() {
        val binding = this.binding

        binding.addPlayerButton.setOnClickListener(this)

        binding.activeTabButton.setOnClickListener {
            binding.bottomAppBar.translationY = 0f

            // Collapsing runs the collapse listener set in onViewCreated, which empties the query
            // and drops focus, so a search does not carry over to the other tab.
            searchMenuItem.collapseActionView()
            Log.i("TradingListFragment", "changed to active tab")
            // The players' flags are switched before the list is swapped and its adapter expanded.
            setTabSold(false)
            binding.addPlayerButton.show()
            // The frame holds one list at a time, and adding a view that still has a parent
            // throws, so the old list is removed first.
            binding.placeholderFrame.removeAllViews()
            binding.placeholderFrame.addView(activeList)
            Log.d("TradingListFragment", "ActivePlayer RecyclerView added to the layout")

            activeAdapter.expandAllPlayers()
        }
        binding.soldTabButton.setOnClickListener {
            if (binding.bottomAppBar.translationY != 0f) {
                binding.bottomAppBar.translationY = 0f
            }
            searchMenuItem.collapseActionView()
            Log.i("TradingListFragment", "changed to sold tab")
            setTabSold(true)
            binding.addPlayerButton.hide()
            binding.placeholderFrame.removeAllViews()
            binding.placeholderFrame.addView(soldList)
            Log.d("TradingListFragment", "SoldPlayer RecyclerView added to the layout")

            soldAdapter.expandAllPlayers()
        }

        // Starts on the active list, which matches the setTabSold(false) call in onViewCreated.
        binding.placeholderFrame.addView(activeList)
    }

    /**
     * Each list gets its own LinearLayoutManager, because a LayoutManager can only be attached to
     * one RecyclerView at a time.
     */
    private fun setupRecyclerViews() {
        activeList = RecyclerView(requireContext())
        activeList.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        activeList.tag = "activeRecyclerView"
        soldList = RecyclerView(requireContext())
        soldList.layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        soldList.tag = "soldRecyclerView"

        val activeLayoutManager = LinearLayoutManager(activity)
        val soldLayoutManager = LinearLayoutManager(activity)
        // Requires Club.instance to hold a club. A null value fails here.
        activeAdapter = ActivePlayerAdapter(requireContext(), childFragmentManager, club!!)
        Log.d("TradingListFragment", "ActivePlayerAdapter created successfuly")
        soldAdapter = SoldPlayerAdapter(requireContext(), childFragmentManager, club!!)
        Log.d("TradingListFragment", "SoldPlayerAdapter created successfuly")
        activeList.adapter = activeAdapter
        activeList.layoutManager = activeLayoutManager
        soldList.adapter = soldAdapter
        soldList.layoutManager = soldLayoutManager

        Log.d("TradingListFragment", "ActivePlayer RecyclerView added to the layout")
    }


    /**
     * Sets the show-sold flag on every player in the club and refreshes its flags. If the club is
     * null this throws.
     */
    private fun setTabSold(tabSold : Boolean) {
        for (player in club!!.allPlayers) {
            player.setShowSoldCards(tabSold)
            player.refreshFlags()
        }
    }

    private fun showImportError() {
        val toast = Toast.makeText(
            activity,
            R.string.fileImportError,
            Toast.LENGTH_LONG
        )
        toast.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bindings = binding

        bindings.bottomAppBar.inflateMenu(R.menu.bottom_app_menu)
        searchMenuItem = bindings.bottomAppBar.menu.findItem(R.id.search)
        searchView  = searchMenuItem.actionView as SearchView
        searchView.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            // Returning false leaves submit handling to the SearchView.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The checked tab button picks the adapter. For example, typing "a" on the sold
                // tab calls soldAdapter.filterPlayers("a"), and clearing the text collapses that
                // adapter again.
                val tabIsSoldTab = binding.soldTabButton.isChecked
                if (tabIsSoldTab) {
                    if(newText.isEmpty()) {
                        soldAdapter.collapseAllPlayers()
                    } else {
                        soldAdapter.filterPlayers(newText)
                    }
                } else {
                    if(newText.isEmpty()) {
                        activeAdapter.collapseAllPlayers()
                    } else {
                        activeAdapter.filterPlayers(newText)
                    }
                }

                // Marks every text change as handled.
                return true
            }

        })
        searchMenuItem.setOnActionExpandListener(object: MenuItem.OnActionExpandListener{
            override fun onMenuItemActionExpand(item: MenuItem): Boolean {
                // Expanding makes the SearchView focusable, opens it and moves focus into it so
                // typing can start at once. Collapsing clears the query without submitting it.
                searchView.isFocusable = true
                searchView.isIconified = false
                searchView.requestFocusFromTouch()
                return true
            }

            override fun onMenuItemActionCollapse(item: MenuItem): Boolean {
                searchView.setQuery("", false)
                searchView.clearFocus()
                return true
            }
        })
        // Refreshed here so the flags and adapters below use the current Club.instance.
        club = Club.instance
        database = Database.Companion.getDatabase(requireContext(), "my_database")

        // Runs before the adapters are built, so they start from the active-tab flags.
        setTabSold(false)

        setupRecyclerViews()
        setupTabs()

        // Shows the import error only when the database is not marked ready, then marks it ready
        // so the toast is not shown again.
        if(!database.getReady()){
            showImportError()
            database.setReady(true)
        }
    }
    override fun onResult() {
        activeAdapter.expandAllPlayers()
        soldAdapter.expandAllPlayers()
    }

    /**
     * Only the add-player button is handled, and any other view id is ignored.
     */
    override fun onClick(v: View){
        if(v.id == R.id.add_player_btn) {
            val newPlayerDialog : Dialog = DialogAddPlayer(requireContext(), this)
            newPlayerDialog.show()
            // The window is nullable. It is resized after show() so the dialog fills the screen.
            val playerDialogWindow = newPlayerDialog.window
            playerDialogWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }
}
