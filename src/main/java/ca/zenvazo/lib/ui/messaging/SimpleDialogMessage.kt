package ca.zenvazo.lib.ui.messaging

/**
 * Message object to be used with dialog alerts. Defines the containing information to be displayed.
 *
 * **Note:** Class must be implemented if individual instances of [DialogMessage] are not defined.
 *
 */
abstract class SimpleDialogMessage: DialogMessage
