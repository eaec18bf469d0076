/*
 * Exposes one nullable, read-write smartId string that implementers must store.
 */
package evdanix.awl.core.application

interface IPrefsSmartId {
    var smartId: String?
}
