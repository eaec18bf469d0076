// Stand-in for the trikot library, written from its callers.
package com.dralanor.trikot.viewmodels

import androidx.lifecycle.LifecycleOwner

/**
 * The lifecycle owner that bound views follow; handed to data bindings as one variable.
 */
class LifecycleOwnerWrapper(val lifecycleOwner: LifecycleOwner)
