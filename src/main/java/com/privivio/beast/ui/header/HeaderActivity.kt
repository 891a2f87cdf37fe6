/*
 * Abstract activity base that nests each screen's layout inside a shared header container with a
 * toolbar, menu, avatar, progress bar and impersonation bar, acting as the view side of
 * HeaderActivityContract. Menu picks and avatar touches go to the presenter, which calls back into
 * the methods here to toggle menu items, visibility and dialogs. setContentView must run before
 * anything that looks up header views or uses actionbar, because it inflates header_container and
 * sets the action bar. Full-screen mode swaps the whole content for a supplied frame and keeps the
 * header container so hideFullScreenView can restore it.
 */
package com.privivio.beast.ui.header

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Handler
import android.support.v7.app.ActionBar
import android.support.v7.widget.Toolbar
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.content.Intent

import com.privivio.beast.Application
import com.privivio.beast.R
import com.privivio.beast.domain.branding.SkinColors
import com.privivio.beast.domain.login.Authentication
import com.privivio.beast.domain.user.profile.Account
import com.privivio.beast.domain.user.profile.Profile
import com.privivio.beast.modules.branding.SkinsService
import com.privivio.beast.modules.common.HeaderModel
import com.privivio.beast.modules.system.SystemService
import com.privivio.beast.modules.user.UserService
import com.privivio.beast.ui.BaseActivity
import com.privivio.beast.ui.GlideApp
import com.privivio.beast.ui.notification.list.Activity as NotificationListActivity
import com.privivio.beast.ui.notification.settings.Activity as NotificationSettingsActivity
import com.privivio.beast.ui.privacyPolicy.Activity as PrivacyPolicyActivity

import de.hdodenhof.circleimageview.CircleImageView

abstract class HeaderActivity<T: HeaderActivityContract.Presenter> : BaseActivity<T>(), HeaderActivityContract.View{
	/**
	 * These are lateinit and must be assigned before use: userService is needed by updateAvatar,
	 * and skinsService by updateLayout when its skin colors are null.
	 */
	protected lateinit var systemService: SystemService
	protected lateinit var userService: UserService
	protected lateinit var skinsService: SkinsService

	/**
	 * A no-arg Handler binds to the looper of the thread that builds the activity, and subclasses
	 * reach it through getHandler.
	 */
	private val handler= Handler()
	/**
	 * This is set in setContentView, and the !! uses in onCreateOptionsMenu and setContentView
	 * throw if it is still null.
	 */
	private var actionbar: ActionBar?= null	
	/**
	 * Keeps the last login dialog so showLoginSettings can avoid stacking a second one and
	 * hideLoginSettings can dismiss it.
	 */
	private var settingsDialog: AlertDialog? = null
	// The header container while a fullscreen view stands in its place.
	private var headerContainerView: LinearLayout? = null
	
	protected fun getHandler(): Handler {
		return handler
	}

	private fun showAbout() {
		val builder = AlertDialog.Builder(this)
	 	// The title is the about text, a space, then the app version.
	 	builder.setTitle(getString(R.string.aboutTitle) +" "+Application.getAppVersion(this))
		builder.setMessage(R.string.aboutMessage)
		builder.setPositiveButton(R.string.ok) { dialog, _ ->
			dialog.dismiss()
		}
		val alertDialog = builder.create()
	    alertDialog.show()		
	}	
	
	/**
	 * Takes a View so it fits the signature Android expects for a layout android:onClick handler.
	 */
	fun clickToolbox(view: View) {
		presenter.onToolboxClick()
	}

	/**
	 * This must follow showFullScreenView, or the !! throws. It passes a View, so the View
	 * overload runs rather than the Int override, and the header is not wrapped again.
	 */
	override fun hideFullScreenView() {
		this.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
		val originalView = headerContainerView!!
		originalView.visibility = View.VISIBLE
		this.setContentView(originalView)
	}

	
	override fun hideLoginSettings() {
		if (settingsDialog != null) {
			if (settingsDialog!!.isShowing()) {
				settingsDialog!!.dismiss()
			}			
		}
	}
	
	/**
	 * Inflates the same menu resource into the options menu; the !! needs setContentView to have
	 * run first.
	 */
	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu, menu)
		actionbar!!.setDisplayShowTitleEnabled(false)
		return true
	}
	
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		// Home, Search, Notification list, Account and Help act only when their item is enabled,
		// but still consume the click. The remaining known items act unconditionally, and unknown
		// ids are logged and passed to super.
		when (item.itemId) {
			R.id.menuHome -> {
				if (item.isEnabled()) {
					presenter.onHomeClick()				
				}
				return true
			}
			R.id.menuSearch-> {
				if (item.isEnabled()) {
					presenter.onSearchClick()				
				}
				return true
			}
			R.id.menuNotificationList -> {
				if (item.isEnabled()) {
					showNotificationList()
				}
				return true
			}
			R.id.menuAccount -> {
				if (item.isEnabled()) {
					presenter.onAccountClick()
				}
				return true
			}
			R.id.menuHelp-> {
				if (item.isEnabled()) {
					presenter.onHelpClick()
				}
				return true
			}
			R.id.menuReload -> {
				presenter.onRefresh()
				return true
			}
			R.id.menuDesktop -> {
				presenter.setDesktopMode(true)																				
				return true
			}			
			R.id.menuMobile -> {
				presenter.setDesktopMode(false)																				
				return true
			}
			R.id.menuAbout -> {
				showAbout()												
				return true
			}
			R.id.menuLoginSettings -> {
				presenter.showLoginSettings()				
				return true
			}
			R.id.menuNotificationSettings -> {
				showNotificationSettings()				
				return true
			}
			R.id.menuPrivacyPolicy -> {
				showPrivacyPolicy()
				return true
			}
			R.id.menuLogout -> {
				presenter.onLogout()
				return true
			}
			else -> {
				Log.d("Header", "Undefined action for: "+ item.title)													
				return super.onOptionsItemSelected(item)
			}
		}				
	}
	
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		// The presenter adjusts the items before each display, and returning true lets the menu
		// show.
		presenter.prepareOptionsMenu(menu)
		return true
	}
	
	override fun processImpersonationBar(profile: Profile?) {
		val impersonationBar = findViewById<TextView>(R.id.impersonationBar)
		// The bar shows only for a non-null profile whose session is impersonated, with the user's
		// full name and group name. Otherwise it is cleared and set to GONE, so it takes no space.
		if (profile != null) {
			if (profile.session.impersonated) {
				// Show Impersonation Bar				
				impersonationBar.text = getString(R.string.impersonationString,profile.profile.fullName, profile.profile.group.name)
				impersonationBar.visibility = View.VISIBLE								
				return
			}
		}
		impersonationBar.text = null
		impersonationBar.visibility = View.GONE				
	}

	override fun resetMenu() {
		val toolbar = findViewById<Toolbar>(R.id.headerToolbar)
		// Targets the toolbar's own menu, the one filled in setContentView, not the options menu
		// passed to onPrepareOptionsMenu.
		val menu = toolbar.getMenu()
		presenter.prepareOptionsMenu(menu)		
	}
	
	override fun setAvatarVisible(visible: Boolean) {
		val view = findViewById<View>(R.id.avatar)
		// INVISIBLE keeps the avatar's space in the layout, and the safe call skips a layout
		// without an avatar.
		view?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
	}
	
	override fun setContentView(layoutResID: Int) {
		// Every Int layout ends up inside header_container's activity_content frame, with true
		// attaching it. The header must be set first so that frame and the toolbar exist. The
		// toolbar becomes the support action bar before supportActionBar is read.
		super.setContentView(R.layout.header_container)
		layoutInflater.inflate(layoutResID, findViewById<FrameLayout>(R.id.activity_content), true)
		setSupportActionBar(findViewById(R.id.headerToolbar))
		actionbar = supportActionBar
		val toolbar = findViewById<Toolbar>(R.id.headerToolbar)
		// Filling toolbar.menu here is what lets setDesktopMode, resetMenu and updateAvatar find
		// menu items later.
		menuInflater.inflate(R.menu.menu, toolbar.menu)
		actionbar!!.setDisplayShowTitleEnabled(false)
	}

	override fun setDesktopMode(isDesktopMode: Boolean) {
		val toolbar = findViewById<Toolbar>(R.id.headerToolbar)
		val menu = toolbar.menu
		val desktopItem = menu.findItem(R.id.menuDesktop)
		// Exactly one of the two items shows, so in desktop mode (true) Mobile is offered and
		// Desktop is hidden.
		desktopItem.isVisible = !isDesktopMode
		val mobileItem = menu.findItem(R.id.menuMobile)
		mobileItem.isVisible = isDesktopMode
	}
	
	override fun setFullScreenMode(isFullscreen: Boolean) {
		// Full screen (true) hides both the status bar and the toolbar; false shows both.
		super.setStatusBarVisibility(!isFullscreen)
		setToolbarVisibility(!isFullscreen)		
	}

	override fun setHamburgerVisible(visible: Boolean) {
		val view = findViewById<ImageView>(R.id.hamburgerInMenu)
		view.visibility = if (visible) View.VISIBLE else View.INVISIBLE
	}

	override fun setProgressBar(progress: Int) {
		val progressBar = findViewById<ProgressBar>(R.id.progressBar)
		progressBar.progress = progress
		// The bar stays visible while progress is below 100, so 40 shows it at 40 and 100 hides it
		// with its value still set to 100.
		progressBar.visibility = if (progress < 100) View.VISIBLE else View.INVISIBLE
	}
	
	override fun setToolbarVisibility(isVisible: Boolean) {
		val toolbar = findViewById<Toolbar>(R.id.headerToolbar)
		toolbar.visibility = if (isVisible) View.VISIBLE else View.GONE
	}
	
	override fun showAlertDialog(title: String, message: String, positiveButton: String, positiveAction: () -> Unit, negativeButton: String, negativeAction: () -> Unit) {
					
		val builder = AlertDialog.Builder(this)
	 	builder.setTitle(title)
		builder.setMessage(message)
		// The positive button dismisses before running its action, while the negative button only
		// runs its action.
		builder.setPositiveButton(positiveButton)
		{ dialog, _ ->
			dialog.dismiss()
			positiveAction()
			
		}
		builder.setNegativeButton(negativeButton)
		{ _, _ -> negativeAction() }		
		
		val alertDialog = builder.create()
		alertDialog.show()		
	}
	
	override fun showFullScreenView(fullscreenFrameLayout: FrameLayout) {
		// The header container is saved and hidden before the swap. The View overload then
		// replaces the content with the given frame, bypassing the header wrapping in
		// setContentView.
		val originalView = findViewById<LinearLayout>(R.id.headerContainerView)
		headerContainerView = originalView
		originalView.visibility = View.GONE
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)			
		this.setContentView(fullscreenFrameLayout)
	}

	override fun showLoginSettings(authentication: Authentication, isLoggedIn: Boolean) {
		// Returns early while a dialog is open, so repeated requests don't stack dialogs.
		if (settingsDialog?.isShowing == true) {
			return
		}
		val loginSettings = this.layoutInflater.inflate(R.layout.login_settings, null)		
		loginSettings.findViewById<EditText>(R.id.username).setText(authentication.username)
		loginSettings.findViewById<EditText>(R.id.password).setText(authentication.password)
		// Reads the fields at click time, so the user's edits, not the prefilled authentication,
		// reach the presenter.
		val listener = DialogInterface.OnClickListener { dialog, _ ->
			val username = loginSettings.findViewById<EditText>(R.id.username).text.toString()
			val password = loginSettings.findViewById<EditText>(R.id.password).text.toString()
			presenter.loginOrSaveCredentials(Authentication(username = username, password = password))
			dialog.dismiss()
		}
		settingsDialog = AlertDialog.Builder(this)
			.setView(loginSettings)
			.setTitle(getString(R.string.loginSettingsTitle))
			.setPositiveButton(if (isLoggedIn) R.string.save else R.string.login,listener)
			.setNegativeButton(R.string.cancel,null)
			.create()
		settingsDialog!!.show()
	}
	
	override fun showNotificationList() {
		// Each menu target starts its activity with a bare intent and no extras.
		startActivity(Intent(this, NotificationListActivity::class.java))
	}

	override fun showNotificationSettings() {
		startActivity(Intent(this, NotificationSettingsActivity::class.java))
	}

	override fun showPrivacyPolicy() {
		startActivity(Intent(this, PrivacyPolicyActivity::class.java))
	}
	
	override fun updateAvatar(account: Account) {
		val avatar = findViewById<CircleImageView>(R.id.avatar)
		
		// When clicking on Avatar do as if we clicked in the Menu
		avatar.setOnTouchListener { _, event ->
			if (event.action == MotionEvent.ACTION_DOWN) {
				val item = findViewById<Toolbar>(R.id.headerToolbar).menu.findItem(R.id.menuAccount)
				if (item.isEnabled) {						
					presenter.onAccountClick()
				}							
			}
			false
		}
		GlideApp.with(this)
			.load(userService.buildAvatarUri(account))
			.into(avatar)
	}
	
	override fun updateLayout(skinColors: SkinColors?, headerModel: HeaderModel) {
		// Null skin colors fall back to the built-in set, and every view is handed to the
		// processor before process() is called.
		val layoutProcessor = LayoutProcessor(this, findViewById(R.id.headerToolbar),skinColors ?: skinsService.builtInSkinColors)
		
		layoutProcessor.setHeaderContainerView(findViewById(R.id.headerContainerView))
		layoutProcessor.setProgressBar(findViewById(R.id.progressBar))
		layoutProcessor.setHeaderModel(headerModel)
		layoutProcessor.setAvatarView(findViewById<CircleImageView>(R.id.avatar))
		layoutProcessor.setImpersonation(findViewById<TextView>(R.id.impersonationBar))
		layoutProcessor.process()
	}
}
