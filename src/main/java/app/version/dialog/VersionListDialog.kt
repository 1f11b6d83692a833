/*
 * Shows the current club's card versions in a list dialog and lets the user add, edit or delete
 * them. The dialog builds a RecyclerView whose adapter binds each entry of club.versions to a row
 * with edit and delete buttons. Those buttons, like the add button, dismiss the list and open a
 * separate AlertDialog. The add and edit dialogs share the selectedColor and nameEditText fields
 * with their colour-picker listeners, so the fields hold the state of whichever dialog opened
 * last. Add and edit write to the database on threads the UI does not wait for, while delete joins
 * its thread before reporting success.
 */
package app.version.dialog

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.data.ViewUtils;
import app.models.CardVersion;
import app.models.Club;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import de.calbetor.js.fut_trading_tracker.R;
import de.calbetor.js.fut_trading_tracker.database.Database;

import java.util.Locale;

class VersionListDialog(context: Context) : Dialog(context), View.OnClickListener {

    companion object { private var TAG = "VersionListDialog" }

    /**
     * The colour chosen in the open add or edit dialog, as a string passed to Color.parseColor. It
     * starts as the version's colour or a random one, and the picker's OK button replaces it with
     * "#" plus the hex of the picked int. For example, opaque red 0xFFFF0000 is stored as
     * "#ffff0000", which parseColor reads as #AARRGGBB.
     */
    private var selectedColor:String? = null

    /**
     * Rebound on every add or edit dialog, so the OK handlers read the text field of the dialog
     * opened most recently.
     */
    private var nameEditText:AppCompatEditText? = null

    private var colorPickerView: View? = null

    /**
     * Resolved once when the dialog is built; every index used below refers to this club's
     * versions.
     */
    private val club:Club? = Club.instance

    init { setupViews() }

    /**
     * Asks for confirmation before removing the version at index in club.versions. The index comes
     * from the adapter's bindingAdapterPosition at click time, so it must still point at the same
     * entry when the user confirms.
     */
    private fun showDeleteDialog(index:Int) {
        val builder = AlertDialog.Builder(this.context)
        builder.setTitle(this.context.resources.getString(R.string.deleteVersionConfirmHeading))
        // With the name "Gold", the message reads as the localized confirmation text followed by
        // ": Gold?".
        val message = java.lang.String.format(Locale.getDefault(),"%s: %s?",
                this.context.resources.getString(R.string.deleteVersionConfirmMessage),
                this.club!!.versions[index].versionName)
        builder.setMessage(message)
        builder.setPositiveButton(R.string.yes) { di, _ ->
            val versionName = club!!.versions[index].versionName
            val deleteThread = Thread { deleteVersionFromDatabase(index) }
            // The database and the in-memory list are both changed on this worker thread, while
            // join blocks the click handler until it ends. The toast therefore only appears once
            // both changes are done, and an interrupt only logs without dismissing the dialog.
            deleteThread.start()
            try {
                // wait for the database delete before reporting success
                deleteThread.join()
                val toast = Toast.makeText(this.context,
                        "$versionName ${this.context.resources.getString(R.string.versionSuccessfullDeleted)}",
                        Toast.LENGTH_LONG)
                di.dismiss()
                toast.show()
            } catch (e:InterruptedException) { Log.e(TAG,e.fillInStackTrace().toString()) }
        }
        builder.setNegativeButton(R.string.no,) { di,_ -> di.dismiss() }
        val dialog = builder.create()
        dialog.show()
        // AlertDialog creates its buttons when it is shown, so getButton is only called after
        // show().
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.RED)
    }

    /**
     * Deletes by name first and removes from the Club second, both using versions[index]. Swapping
     * the two steps would make the database delete use the element that slid into index.
     */
    private fun deleteVersionFromDatabase(index:Int) {
        Database.Companion.getDatabase(this.context, "my_database")!!.getPlayerDao()
            .deleteVersionByName(club!!.versions[index].versionName)
        club.removeVersion(club.versions[index])
    }

    /**
     * Opens the add-version layout relabelled for editing and prefilled from v. It edits v itself
     * rather than a copy, so the list reflects the change as soon as OK is accepted.
     */
    private fun showEditVersionDialog(v:CardVersion) {
        val builder = AlertDialog.Builder(this.context)
        val inflater = View.inflate(this.context,R.layout.dialog_add_version,null)
        // The color string lives in versionColor; Color.parseColor throws
        // IllegalArgumentException if it is not a valid color string.
        selectedColor = v.versionColor
        val okayBtn:AppCompatButton = inflater.findViewById(R.id.addVersionOkBtn)
        val cancelBtn:AppCompatButton = inflater.findViewById(R.id.addVersionCancelBtn)
        colorPickerView = inflater.findViewById<View?>(R.id.color_picker_view)
        if (colorPickerView != null) {
            val background = colorPickerView!!.background
            // Tints the preview swatch with the version's stored colour before any picking
            // happens.
            background.setTint(Color.parseColor(selectedColor))
            inflater.findViewById<TextView>(R.id.addVersionDialogHeader).text = context.resources.getString(R.string.editVersionsTxt)
            nameEditText = inflater.findViewById(R.id.addVersionNameEdittext)
            nameEditText!!.setText(v.versionName)
            // Opens a colour wheel that starts at the current selectedColor. Only OK changes
            // selectedColor and the swatch, while cancel keeps the previous value.
            colorPickerView?.setOnClickListener {
                val dialog = ColorPickerDialogBuilder.with(this.context, R.style.PopoverDialogTheme)
                        .setTitle(context.resources.getString(R.string.chooseColorText))
                        .initialColor(Color.parseColor(selectedColor))
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener { color -> Toast.makeText(this.context,"0x" + Integer.toHexString(color), Toast.LENGTH_SHORT).show() }
                        .setPositiveButton("OK") { _, color, _ ->
                            selectedColor = "#" + Integer.toHexString(color)
                            background.setTint(color) }
                        .setNegativeButton("cancel"){ _,_ -> }
                        .build()
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE)
            }
        }
        builder.setView(inflater)
        val dialog = builder.create()

        // An empty name leaves the dialog open with no message. If neither the name nor the colour
        // string differs from v, nothing is written and the dialog also stays open.
        okayBtn.setOnClickListener {
            if(nameEditText?.text == null || nameEditText?.text.toString() == "")
                return@setOnClickListener
            if(v.versionName != nameEditText!!.text.toString() || v.versionColor != selectedColor) {
                // The own-name exclusion lets a colour-only edit keep its name. A rename to any
                // other existing name is rejected, and the comparison is an exact, case-sensitive
                // string match.
                for(cv in club!!.versions) if(cv.versionName == nameEditText!!.text.toString() && cv.versionName != v.versionName) {
                    Toast.makeText(context,cv.versionName + context.resources.getString(R.string.existsAlready),Toast.LENGTH_LONG).show()
                    return@setOnClickListener }
                // v is the object held in club.versions, so changing it in place updates the
                // list without re-adding it; the database update runs on its own thread and the
                // toast does not wait for it.
                val oldName = v.versionName
                v.versionColor = selectedColor
                v.versionName = nameEditText?.text.toString()
                val thread = Thread { Database.Companion.getDatabase(context, "my_database")!!.getPlayerDao().run {
                    // the name is the row's key: a renamed version is stored anew, its cards follow, the old row goes
                    if (oldName == v.versionName) updateCardVersion(v) else {
                        insertVersion(v)
                        // Cards are matched by identity with v, so only cards that reference this
                        // very object are rewritten under the new name.
                        for (p in club.allPlayers) for (c in p.activeCards + p.soldCards) if (c.version === v) updatePlayerCard(c)
                        deleteVersionByName(oldName)
                    }
                } }
                thread.start()
                Toast.makeText(context,"${v.versionName} ${context.resources.getString(R.string.versionSuccessfullChanged)}",Toast.LENGTH_LONG).show()
                dialog.dismiss()
            }
            else Toast.makeText(context,context.getString(R.string.nothingChanged),Toast.LENGTH_LONG).show()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * The RecyclerView is created in code and placed into the layout's FrameLayout placeholder.
     * The adapter receives this dialog so its row buttons can dismiss the list before opening a
     * sub-dialog.
     */
    private fun setupViews() {
        setContentView(R.layout.version_choose_dialog)
        val versionListRecyclerView = RecyclerView(this.context)
        val versionListRecyclerViewLayoutManager = LinearLayoutManager(context)
        versionListRecyclerView.layoutManager = versionListRecyclerViewLayoutManager
        val placeholder = this.findViewById<FrameLayout>(R.id.versionListRecyclerViewPlaceholder)
        placeholder.addView(versionListRecyclerView)
        val adapter = VersionAdapter(this)
        versionListRecyclerView.adapter = adapter
        this.findViewById<ImageButton>(R.id.closeVersionListBtn).setOnClickListener(this)
        this.findViewById<ImageButton>(R.id.addVersionBtn).setOnClickListener(this)
    }

    /**
     * Caches the four row views once per inflated row, so binding only sets text, tint and
     * listeners.
     */
    class VersionViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val nameView:TextView = itemView.findViewById(R.id.versionListName)
        val colorView:View = itemView.findViewById(R.id.versionListColor)
        val editButton:ImageButton = itemView.findViewById(R.id.editVersionBtn)
        val deleteButton:ImageButton = itemView.findViewById(R.id.deleteVersionBtn)
    }

    inner class VersionAdapter(val dialog: VersionListDialog) : RecyclerView.Adapter<VersionViewHolder>() {
        override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): VersionViewHolder {
            val view = LayoutInflater.from(context).inflate(R.layout.version_list_recycler_element,viewGroup,false)
            return VersionViewHolder(view)
        }

        /**
         * Binding reads versions[index], but the click listeners read bindingAdapterPosition when
         * clicked, so they use the row's current position rather than the one captured at bind
         * time.
         */
        override fun onBindViewHolder(myViewHolder: VersionViewHolder, index: Int) {
            val background = myViewHolder.colorView.background
            background.setTint(Color.parseColor(
                        this@VersionListDialog.club!!.versions[index].versionColor))
            myViewHolder.nameView.text = this@VersionListDialog.club.versions[index].versionName
            myViewHolder.editButton.setOnClickListener {
                this.dialog.dismiss()
                this@VersionListDialog.showEditVersionDialog(
                        this@VersionListDialog.club.versions[myViewHolder.bindingAdapterPosition])
            }
            myViewHolder.deleteButton.setOnClickListener {
                // only versions with number 0 may be deleted
                if(club!!.versions[myViewHolder.bindingAdapterPosition].versionNumber == 0) {
                    this.dialog.dismiss()
                    this@VersionListDialog.showDeleteDialog(myViewHolder.bindingAdapterPosition)
                }
                else {
                    val builder = AlertDialog.Builder(this@VersionListDialog.context)
                    builder.setTitle(this@VersionListDialog
                        .context
                        .resources
                        .getString(R.string.deleteVersionNotAllowed))
                    builder.setMessage(this@VersionListDialog
                        .context
                        .resources
                        .getString(R.string.deleteVersionInfoTxt))
                    builder.setPositiveButton(android.R.string.ok) { di,_ -> di.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                    // The button colour comes from the app's colour resource with a null theme.
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.resources.getColor(R.color.primaryTextColor,null))
                }
            }
        }

        /**
         * Throws NullPointerException when Club.instance is null.
         */
        override fun getItemCount() = this@VersionListDialog.club?.versions?.size!!
    }

    /**
     * New versions get a random starting colour and version number 0, which the delete button's
     * check later allows to be removed.
     */
    private fun showAddVersionDialog() {
        val builder = AlertDialog.Builder(this.context)
        val inflater = View.inflate(this.context,R.layout.dialog_add_version,null)
        selectedColor = ViewUtils.randomHexColor()
        val okayBtn:AppCompatButton = inflater.findViewById(R.id.addVersionOkBtn)
        val cancelBtn:AppCompatButton = inflater.findViewById(R.id.addVersionCancelBtn)
        this.nameEditText = inflater.findViewById(R.id.addVersionNameEdittext)
        colorPickerView = inflater.findViewById<View?>(R.id.color_picker_view)
        if (colorPickerView != null) {
            val background = colorPickerView!!.background
            background.setTint(Color.parseColor(selectedColor))
            colorPickerView!!.setOnClickListener {
                val dialog = ColorPickerDialogBuilder.with(this.context)
                        .setTitle(context.resources.getString(R.string.chooseColorText))
                        .initialColor(Color.parseColor(selectedColor))
                        .wheelType(ColorPickerView.WHEEL_TYPE.CIRCLE)
                        .density(12)
                        .setOnColorSelectedListener { color -> Toast.makeText(this.context,"0x" + Integer.toHexString(color), Toast.LENGTH_SHORT).show() }
                        .setPositiveButton("OK") { _, color, _ ->
                            selectedColor = "#" + Integer.toHexString(color)
                            background.setTint(color) }
                        .setNegativeButton("cancel"){ _,_ -> }
                        .build()
                dialog.show()
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.GREEN)
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.WHITE)
            }
        }
        builder.setView(inflater)
        val dialog = builder.create()

        okayBtn.setOnClickListener {
            if(nameEditText?.text == null || nameEditText?.text.toString() == "")
                return@setOnClickListener
            // On a duplicate name the add dialog is closed, not kept open, and the toast explains
            // why.
            for(v in club!!.versions) if(v.versionName == nameEditText?.text.toString()) {
                val toast = Toast.makeText(this.context,"${v.versionName}${this.context.resources.getString(R.string.existsAlready)}",Toast.LENGTH_LONG)
                dialog.dismiss()
                toast.show()
                return@setOnClickListener
            }
            val newVersion = CardVersion(nameEditText?.text.toString(), 0, selectedColor)
            // The Club is updated immediately and the insert runs on a background thread. The
            // success toast therefore does not wait for the database write.
            club!!.addVersion(newVersion)
            val thread = Thread { Database.Companion.getDatabase(context, "my_database")!!.getPlayerDao().insertVersion(newVersion) }
            thread.start()
            Toast.makeText(this.context,"${newVersion.versionName} ${this.context.resources.getString(R.string.versionSuccessfullIncluded)}",Toast.LENGTH_LONG).show()
            dialog.dismiss()
        }
        cancelBtn.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Adding opens the add dialog and then closes this list, while closing just dismisses it.
     */
    override fun onClick(view:View) {

        when(view.id) {

            R.id.closeVersionListBtn -> dismiss()

            R.id.addVersionBtn -> {
                this.showAddVersionDialog()
                dismiss()
            }
        }
    }
}
