// Stand-in for MParticleOptions.Builder.dataplan, which the served mParticle core SDK (5.11.2) lacks: that SDK validates no data plan, so the builder is handed back unchanged.
package com.mparticle

fun MParticleOptions.Builder.dataplan(dataplanId: String, dataplanVersion: Int): MParticleOptions.Builder = this
