/*
 * Two language constants, EN and FR, with no data attached.
 */
package bond.raace.model;

public enum  Language {
    EN, FR;

}
