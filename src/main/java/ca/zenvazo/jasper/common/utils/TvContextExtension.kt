/*
 * Device checks for TV platforms, based mainly on package manager system features, with
 * Build.MODEL comparisons as a fallback or as the only test.
 */
package ca.zenvazo.jasper.common.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

val FIRE_TV_MODELS = setOf(
    "AFTANNA0",
    "AFTHA001",
    "AFTMON001",
    "AFTJULI1",
    "AFTANNA0",
    "AFTHA003",
    "AFTKA",
    "AFTLFT962X3",
    "AFTTIFF43",
    "AFTTI43",
    "AFTHA001",
    "AFTPR001",
    "AFTBU001",
    "AFTWMST22",
    "AFTTIFF55",
    "AFTWI001",
    "AFTSSS",
    "AFTSS",
    "AFTDCT31",
    "AFTDCT31",
    "AFTT",
    "AFTBAMR311",
    "AFTEAMR311",
    "AFTKMST12",
    "AFTLE",
    "AFTR",
    "AFTEUFF014",
    "AFTEU014",
    "AFTSO001",
    "AFTMM",
    "AFTEU011",
    "AFTJMST12",
    "AFTA",
    "AFTMM",
    "AFTT",
    "AFTRS",
    "AFTN",
    "AFTS",
    "AFTM",
    "AFTB",
    "AFTMM",
    "AFTHA002"
)

/**
 * Any Fire TV counts as Android TV even without the leanback feature.
 */
fun Context.isAndroidTv(): Boolean = packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK) || isFireTv()
/**
 * The model list covers devices that do not report the feature; the match is exact and
 * case-sensitive.
 */
fun Context.isFireTv(): Boolean = packageManager.hasSystemFeature("amazon.hardware.fire_tv") || FIRE_TV_MODELS.contains(Build.MODEL)
fun Context.isGoogleTv(): Boolean = packageManager.hasSystemFeature("com.google.android.feature.AMATI_EXPERIENCE")
/**
 * Exact model string comparisons, with no package manager check.
 */
fun isBellStreamer(): Boolean = Build.MODEL == "Bell Streamer"
fun isFibeTvBox(): Boolean = Build.MODEL == "FibeTV"
