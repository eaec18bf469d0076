/*
 * Combines two maps key by key, passing both values, either possibly null, to a merger.
 */
@file:JvmName("JasperManifestMetadataKt")

package ca.zenvazo.jasper.player.models

fun <K, V, R> Pair<Map<K, V>, Map<K, V>>.merge(
    merger: (V?, V?) -> R,
): Map<K, R> = first.keys.asSequence().plus(second.keys.asSequence()).associateWith {
    merger(first[it], second[it])
}
