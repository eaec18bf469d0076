/*
 * Converts parsed breaks, drops incomplete ones, then keeps only types listed in
 * enabledSkipBreaks; an empty enabledSkipBreaks list returns no breaks.
 */
@file:JvmName("JasperCapiBreakKt")

package ca.zenvazo.jasper.api.capi.models

fun List<JasperCapiBreak>.filterNotNullBreak(enabledSkipBreaks: List<JasperCapiBreak.Type>): List<JasperBreak> {
    return this.mapNotNull {
        it.toJasperBreak()
    }.filter { breakElement -> enabledSkipBreaks.contains(breakElement.type) }
}
