/*
 * Models a trading club as a Parcelable holding a coin balance, a start date, card versions, and
 * players split into active and sold lists, with allPlayers as the union of both. Card operations
 * take a PlayerCard, check its player's activeCards and soldCards to move that player between the
 * two lists, adjust coins by the card's profit, and re-sort by name. The companion keeps a single
 * shared instance: getOrCreate builds it only on the first call and reset clears it, while create
 * returns an unshared club. Parcel writing and reading must use the same field order.
 */
package app.models

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Suppress("unused")
class Club : Parcelable {

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())

    var clubName : String = ""
        private set

    var coins : Int = 0
        private set

    var startDate: Date? = null

    var currentWeek: Int = 0

    var activePlayers = ArrayList<Player>()
        private set

    var soldPlayers = ArrayList<Player>()
        private set

    var versions = ArrayList<CardVersion>()
        private set

    var allPlayers = HashSet<Player>()
        private set

    var tags: ArrayList<String> = ArrayList()

    /**
     * Stores the passed lists by reference, so the sort at the end reorders the caller's lists as
     * well.
     */
    private constructor(clubName : String, startDate : Date?, coins: Int,
                        players : ArrayList<Player>, soldPlayers: ArrayList<Player>,
                        versions : ArrayList<CardVersion> ){
        this.clubName = clubName
        this.startDate = startDate
        this.coins = coins
        this.activePlayers = players
        this.soldPlayers = soldPlayers
        this.versions = versions

        this.allPlayers = HashSet()
        this.allPlayers.addAll(players)
        this.allPlayers.addAll(soldPlayers)
        sortLists()
    }

    /**
     * Leaves startDate null and all lists empty.
     */
    constructor(clubName: String, coins: Int) {
        this.clubName = clubName
        this.coins = coins
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; an unparsable date is logged and
     * startDate stays null. The lists keep their parceled order without re-sorting.
     */
    protected constructor(parcel: Parcel){
        clubName = parcel.readString()!!
        coins = parcel.readInt()
        try {
            startDate = dateFormat.parse(parcel.readString()!!)
        }catch (e: ParseException) {
            Log.e("CLUB", "Error while parsing startdate")
        }

        activePlayers = parcel.createTypedArrayList(Player.CREATOR)!!
        soldPlayers = parcel.createTypedArrayList(Player.CREATOR)!!
        versions = parcel.createTypedArrayList(CardVersion.CREATOR)!!
        allPlayers = HashSet()
        allPlayers.addAll(activePlayers)
        allPlayers.addAll(soldPlayers)
    }

    private fun sortLists(){
        activePlayers.sortWith { o1, o2 -> compareActivePlayers(o1, o2) }
        soldPlayers.sortWith { o1, o2 -> compareSoldPlayers(o1, o2) }
    }

    private fun compareActivePlayers(o1: Player, o2: Player) : Int{
        return o1.name.compareTo(o2.name)
    }

    private fun compareSoldPlayers(o1: Player, o2: Player) : Int{
        return o1.name.compareTo(o2.name)
    }

    /**
     * Drops a player from allPlayers only when neither list still holds it; membership relies on
     * Player equality.
     */
    private fun removeIfUnused(player: Player){
        if(!soldPlayers.contains(player) && !activePlayers.contains(player)){
            allPlayers.remove(player)
        }
    }

    /**
     * Linear search returning the first version whose name matches, or null.
     */
    fun findVersion(versionName : String) : CardVersion?{
        for(version in versions){
            if(versionName == version.versionName){
                return version
            }
        }
        return null
    }

    fun addPlayerCard(playercard: PlayerCard) {
        val p = playercard.player!!
        p.refreshFlags()
        //Add player to active players
        if(p.activeCards.size > 0 && !activePlayers.contains(playercard.player)) {
            activePlayers.add(playercard.player!!)
            allPlayers.add(playercard.player!!)
        }
        //remove player from sold cards if he has no more sold
        if(p.soldCards.size < 1) {
            soldPlayers.remove(playercard.player)
        }
        //Remove profit from coins
        subtractCoins(playercard.profit)
        sortLists()
    }

    fun addSoldCard(playercard: PlayerCard) {
        val p = playercard.player!!
        p.refreshFlags()
        //add player to sold players
        if(p.soldCards.size > 0 && !soldPlayers.contains(playercard.player)){
            soldPlayers.add(playercard.player!!)
            allPlayers.add(playercard.player!!)
        }
        //remove player from active players if no more active cards
        if(p.activeCards.size < 1){
            activePlayers.remove(playercard.player)
        }
        //add profit to coins
        addCoins(playercard.profit)
        sortLists()
    }

    fun addPlayerToClub(player : Player) {
        // No duplicate check here, so calling twice lists the player twice in activePlayers,
        // although the allPlayers set keeps one entry.
        activePlayers.add(player)
        allPlayers.add(player)
        sortLists()
    }

    fun addPlayer(player : Player){
        addPlayerToClub(player)
    }

    fun addCoins(c : Int) {
        coins += c
    }

    fun subtractCoins(c: Int) {
        coins -= c
    }

    fun addVersion(version : CardVersion){
        versions.add(version)
    }

    fun removeVersion(version: CardVersion) {
        versions.remove(version)
    }

    fun removeFromActive(playercard: PlayerCard) {
        val p = playercard.player!!
        // Unlike the add methods, this does not refresh the player's flags first and leaves coins
        // unchanged.
        if(p.activeCards.isEmpty()) {
            activePlayers.remove(playercard.player)
        }
        removeIfUnused(playercard.player!!)
    }

    fun removeFromSold(playercard: PlayerCard){
        val p = playercard.player!!
        if(p.soldCards.isEmpty()) {
            soldPlayers.remove(playercard.player)
        }
        // Subtracting the profit undoes the amount addSoldCard added.
        subtractCoins(playercard.profit)
        removeIfUnused(playercard.player!!)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(clubName)
        dest.writeInt(coins)
        // startDate must be set before parceling; a null value throws here.
        dest.writeString(dateFormat.format(startDate!!))
        dest.writeTypedList(activePlayers)
        dest.writeTypedList(soldPlayers)
        dest.writeTypedList(versions)
    }

    companion object {

        /**
         * Later calls ignore all arguments and return the existing club; clubName must be non-null
         * only when the instance is first built.
         */
        fun getOrCreate(clubName : String?, startDate: Date?, coins: Int,
                        activePlayers: ArrayList<Player>, soldPlayers: ArrayList<Player>, versions: ArrayList<CardVersion>) : Club {

            if(instance == null) {
                instance = Club(clubName!!, startDate, coins, activePlayers, soldPlayers, versions)
            }
            return instance!!
        }

        /**
         * If an instance already exists, that instance is returned rather than an empty one.
         */
        fun createEmpty() = getOrCreate("", null, 0, ArrayList(), ArrayList(), ArrayList())

        /**
         * Clearing the instance makes the next getOrCreate build a fresh club.
         */
        fun reset(){
            instance = null
        }

        fun create(name: String, coins: Int) = Club(name, coins)

        var instance : Club? = null
            private set

        @JvmField val CREATOR = object : Parcelable.Creator<Club> {
            override fun createFromParcel(parcel: Parcel): Club = Club(parcel)
            override fun newArray(size:Int): Array<Club?> = arrayOfNulls(size)
        }
    }

}
