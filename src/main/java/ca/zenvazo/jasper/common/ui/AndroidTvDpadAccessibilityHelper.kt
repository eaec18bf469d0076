/*
 * Lets an accessibility service move through a view with Dpad keys by giving the view virtual
 * child nodes. The platform reaches createNode and performNodeAction through the provider this
 * delegate returns. While the view holds accessibility focus, each registered Direction becomes a
 * child placed in a thin strip just outside one screen edge, and CENTER covers the view itself.
 * Focusing such a child records it in accessibilityFocusIndex, sends focus events, and passes the
 * matching Dpad key to the custom event handler.
 */
package ca.zenvazo.jasper.common.ui

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_ACCESSIBILITY_FOCUS
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CLEAR_ACCESSIBILITY_FOCUS
import android.view.accessibility.AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK
import android.view.accessibility.AccessibilityNodeProvider

/**
 * Generates additional empty virtual views just outside the view's screen bounds, so that accessibility focus
 * moving onto them is turned into Dpad events for the view.
 */
open class AndroidTvDpadAccessibilityHelper(
    private val debugId: String,
    private val view: View,
    private val accessibilityCustomEventHandler: AccessibilityCustomEventHandler?,
    private val makeViewClickable: Boolean = false
) :
    View.AccessibilityDelegate() {
    private val provider = AndroidTvDpadAccessibilityNodeProvider()
    /**
     * Id of the virtual node holding accessibility focus, or INVALID_NODE; only one child is
     * focused at a time.
     */
    private var accessibilityFocusIndex = INVALID_NODE
    /**
     * Above API 30 the list starts empty, so no child exists until addDirection is called; at 30
     * and below CENTER is always present.
     */
    private val directions = if (Build.VERSION.SDK_INT > 30) {
        arrayListOf()
    } else {
        // Kept for compatibility with older versions of android
        arrayListOf(Direction.CENTER)
    }
    /**
     * Null gives the standard click action when makeViewClickable is set, and no click action
     * otherwise.
     */
    private var customOnClickActionHint: String? = null

    enum class Direction(val nodeId: Int) {
        CENTER(DEFAULT_FOCUSED_NODE_ID),
        UP(NODE_UP_ID),
        DOWN(NODE_DOWN_ID),
        LEFT(NODE_LEFT_ID),
        RIGHT(NODE_RIGHT_ID),
    }

    override fun getAccessibilityNodeProvider(host: View): AccessibilityNodeProvider = provider

    /**
     * There is no duplicate check, so adding a direction twice lists its child twice.
     */
    fun addDirection(direction: Direction) {
        directions.add(direction)
    }

    fun setOnClickActionHint(hint: String?) {
        customOnClickActionHint = hint
    }

    /**
     * Both the host node (ROOT_NODE_ID) and each child start from the view's own node info, so the
     * view's screen bounds are known before child bounds are derived from them.
     */
    fun createNode(virtualViewId: Int): AccessibilityNodeInfo {
        val accessibilityNodeInfo = AccessibilityNodeInfo.obtain(view)
        onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo)
        val bounds = Rect()
        accessibilityNodeInfo.getBoundsInScreen(bounds)

        when (virtualViewId) {
            ROOT_NODE_ID -> {
                // Children and the click action appear only while the host has accessibility
                // focus.
                if (view.isAccessibilityFocused) {
                    directions.forEach {
                        accessibilityNodeInfo.addChild(view, it.nodeId)
                    }

                    val onClickActionLabel = customOnClickActionHint
                    // Clickable with a hint gets a labelled click, clickable without one gets the
                    // plain click, and a hint alone also adds a labelled click.
                    if (makeViewClickable) {
                        if (onClickActionLabel != null) {
                            accessibilityNodeInfo.addAction(
                                AccessibilityNodeInfo.AccessibilityAction(
                                    ACTION_CLICK.id,
                                    onClickActionLabel
                                )
                            )
                        } else {
                            accessibilityNodeInfo.addAction(ACTION_CLICK)
                        }
                    } else if (onClickActionLabel != null) {
                        accessibilityNodeInfo.addAction(
                            AccessibilityNodeInfo.AccessibilityAction(
                                ACTION_CLICK.id,
                                onClickActionLabel
                            )
                        )
                    }

                    // Returning here keeps CENTER, already in directions on API 30 and below, from
                    // being added twice by the branch below, which lists it for an unfocused host.
                    return accessibilityNodeInfo
                }

                if (Build.VERSION.SDK_INT <= 30) {
                    accessibilityNodeInfo.addChild(view, DEFAULT_FOCUSED_NODE_ID)
                }

                return accessibilityNodeInfo
            }
            else -> {
                // The child is marked enabled, focusable and visible so a service treats it as a
                // focus target.
                accessibilityNodeInfo.className = NODE_CLASS_NAME
                accessibilityNodeInfo.isEnabled = true
                accessibilityNodeInfo.isFocusable = true
                accessibilityNodeInfo.setPackageName(view.context.packageName)
                accessibilityNodeInfo.setSource(view, virtualViewId)

                @Suppress("DEPRECATION")
                accessibilityNodeInfo.setParent(view)
                accessibilityNodeInfo.isVisibleToUser = true

                val targetViewBounds = Rect()
                // Each edge node is a one-pixel strip one pixel past the edge: for view bounds
                // (100, 200, 300, 400), UP is (100, 198, 300, 199) and RIGHT is (301, 200, 302,
                // 400); an unknown id keeps an empty Rect.
                when (virtualViewId) {
                    NODE_UP_ID -> targetViewBounds.set(
                        bounds.left,
                        bounds.top - 2,
                        bounds.right,
                        bounds.top - 1
                    )
                    NODE_DOWN_ID -> targetViewBounds.set(
                        bounds.left,
                        bounds.bottom + 1,
                        bounds.right,
                        bounds.bottom + 2
                    )
                    NODE_LEFT_ID -> targetViewBounds.set(
                        bounds.left - 2,
                        bounds.top,
                        bounds.left - 1,
                        bounds.bottom
                    )
                    NODE_RIGHT_ID -> targetViewBounds.set(
                        bounds.right + 1,
                        bounds.top,
                        bounds.right + 2,
                        bounds.bottom
                    )
                    DEFAULT_FOCUSED_NODE_ID -> targetViewBounds.set(
                        bounds.left,
                        bounds.top,
                        bounds.right,
                        bounds.bottom
                    )
                }

                accessibilityNodeInfo.setBoundsInScreen(targetViewBounds)

                // Only the focused child offers the clear action, and every other child offers
                // focus.
                if (virtualViewId == accessibilityFocusIndex) {
                    accessibilityNodeInfo.isAccessibilityFocused = true
                    accessibilityNodeInfo.addAction(ACTION_CLEAR_ACCESSIBILITY_FOCUS)
                } else {
                    accessibilityNodeInfo.isAccessibilityFocused = false
                    accessibilityNodeInfo.addAction(ACTION_ACCESSIBILITY_FOCUS)
                }

                return accessibilityNodeInfo
            }
        }
    }

    private fun createEvent(virtualViewId: Int, eventType: Int): AccessibilityEvent {
        val event = AccessibilityEvent.obtain(eventType)
        // Root events are filled from the view, while child events name the host plus the virtual
        // id as source so the service can match them to a node.
        if (virtualViewId == ROOT_NODE_ID) {
            view.onInitializeAccessibilityEvent(event)
        } else {
            event.isEnabled = true
            event.setSource(view, virtualViewId)
            event.className = NODE_CLASS_NAME
            event.packageName = view.context.packageName
        }
        return event
    }

    private fun sendEventForVirtualView(virtualViewId: Int, eventType: Int) {
        // A detached view has no parent to forward to, so nothing is sent.
        if (view.parent == null) {
            return
        }
        val event = createEvent(virtualViewId, eventType)
        view.parent.requestSendAccessibilityEvent(view, event)
    }

    /**
     * Root actions go to the view's own handling; children accept only focus and clear-focus and
     * return false for anything else.
     */
    fun performNodeAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return when (virtualViewId) {
            ROOT_NODE_ID -> {
                // Clearing host focus also forgets the focused child, without sending a cleared
                // event for it.
                if (action == ACTION_CLEAR_ACCESSIBILITY_FOCUS.id) {
                    accessibilityFocusIndex = INVALID_NODE
                }
                val handled = view.performAccessibilityAction(action, arguments)

                // The center key follows the view's own handling whatever that returned, and it
                // does not change the returned result.
                if (makeViewClickable && action == ACTION_CLICK.id) {
                    generateDpadEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER))
                }

                handled
            }
            else -> {
                return if (action == ACTION_ACCESSIBILITY_FOCUS.id) {
                    performAccessibilityFocusAction(virtualViewId)
                } else if (action == ACTION_CLEAR_ACCESSIBILITY_FOCUS.id) {
                    performAccessibilityClearFocusAction(virtualViewId)
                } else {
                    false
                }
            }
        }
    }

    /**
     * Refocusing the focused child returns false. Otherwise the old child gets a cleared event,
     * the new child and the host get focused events, and edge children then produce their Dpad key
     * while CENTER produces none; the result is true whether or not the handler consumed the key.
     */
    private fun performAccessibilityFocusAction(virtualViewId: Int): Boolean {
        if (virtualViewId == accessibilityFocusIndex) {
            return false
        }

        if (accessibilityFocusIndex != INVALID_NODE) {
            sendEventForVirtualView(
                accessibilityFocusIndex,
                AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
            )
        }

        accessibilityFocusIndex = virtualViewId
        view.invalidate()
        sendEventForVirtualView(
            virtualViewId,
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        )

        sendEventForVirtualView(
            ROOT_NODE_ID,
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
        )

        when (virtualViewId) {
            NODE_UP_ID -> generateDpadEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP))
            NODE_DOWN_ID -> generateDpadEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_DOWN
                )
            )
            NODE_LEFT_ID -> generateDpadEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_LEFT
                )
            )
            NODE_RIGHT_ID -> generateDpadEvent(
                KeyEvent(
                    KeyEvent.ACTION_DOWN,
                    KeyEvent.KEYCODE_DPAD_RIGHT
                )
            )
        }

        return true
    }

    /**
     * Only the child holding focus can clear it; any other id returns false and sends nothing.
     */
    private fun performAccessibilityClearFocusAction(virtualViewId: Int): Boolean {
        if (virtualViewId != accessibilityFocusIndex) {
            return false
        }
        accessibilityFocusIndex = INVALID_NODE
        view.invalidate()
        sendEventForVirtualView(
            virtualViewId,
            AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED
        )
        return true
    }

    /**
     * With no handler, no key is delivered. Both handler methods always run on the same
     * ACTION_DOWN event, and the result is true if either handled it; callers here ignore that
     * result.
     */
    private fun generateDpadEvent(keycode: KeyEvent): Boolean {
        val accessibilityCustomEventHandler = accessibilityCustomEventHandler ?: return false

        val handledKeyDownEvent = accessibilityCustomEventHandler.handleAccessibilityCustomKeyDownEvent(keycode)
        val handledKeyUpEvent = accessibilityCustomEventHandler.handleAccessibilityCustomKeyUpEvent(keycode)
        return handledKeyDownEvent || handledKeyUpEvent
    }

    /**
     * Forwards both provider callbacks to the outer helper, keeping node building and action
     * handling in createNode and performNodeAction.
     */
    private inner class AndroidTvDpadAccessibilityNodeProvider : AccessibilityNodeProvider() {
        override fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
            return performNodeAction(virtualViewId, action, arguments)
        }

        override fun createAccessibilityNodeInfo(virtualViewId: Int): AccessibilityNodeInfo =
            AccessibilityNodeInfo.obtain(createNode(virtualViewId))
    }

    /**
     * ROOT_NODE_ID equals AccessibilityNodeProvider.HOST_VIEW_ID (-1); INVALID_NODE differs from
     * it and from child ids 1 to 5, so "no focus" never matches a real node.
     */
    companion object {
        private const val ROOT_NODE_ID = -1
        private const val INVALID_NODE = -1000
        const val NODE_UP_ID = 1
        const val NODE_DOWN_ID = 2
        const val NODE_LEFT_ID = 3
        const val NODE_RIGHT_ID = 4
        const val DEFAULT_FOCUSED_NODE_ID = 5

        private const val NODE_CLASS_NAME = "AndroidTvDpadAccessibilityHelperNode"
    }
}
