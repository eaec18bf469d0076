/*
 * Stores one brand configuration as a Java-serialized object in the app cache directory and reads
 * it back. A write replaces the file and, after a failure, deletes it and tries once more. A read
 * returns the cached object if there is one. Otherwise it parses a bundled JSON asset for the
 * CRAVE brand, or gives nothing for any other brand. The callback runs on the calling thread
 * before getConfigForBrand returns.
 */
package ca.zenvazo.lib.brand.offline

import android.content.Context
import ca.zenvazo.lib.brand.Brand
import ca.zenvazo.lib.brand.bean.BrandConfigData
import ca.zenvazo.lib.brand.logic.BrandConfigController
import ca.zenvazo.lib.brand.network.LanguageDeserializer
import zenvazo.util.ApplicationUtil
import com.google.gson.GsonBuilder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class BrandConfigOffline(private val context: Context) {

    /**
     * One file serves every brand, so a read returns the last saved config whichever brandName is
     * asked for.
     */
    private val fileName = "brand_config.txt"

    fun getConfigForBrand(brandName: String, callback: BrandConfigController.Callback) {
        getConfig(brandName)?.let {
            callback.onResult(it)
            return
        }

        callback.onError()
    }

    /**
     * A second failure, with tryAgain false, is dropped without reaching the caller.
     */
    fun setConfigForBrand(brandConfig: BrandConfigData, tryAgain: Boolean = true) {
        val file = File(context.cacheDir, fileName)
        verify(file)

        try {
            ObjectOutputStream(FileOutputStream(file)).use { it.writeObject(brandConfig) }
        } catch (e: Exception) {
            if (tryAgain) {
                try {
                    file.delete()
                } catch (ignored: Exception) {
                    //This is ok
                }
                setConfigForBrand(brandConfig, false)
            }
        }
    }

    private fun getConfig(brandName: String): BrandConfigData? {
        // A failed read or deserialization gives null instead of throwing, and so does an object
        // that is not a BrandConfigData, through the as? cast.
        val cachedData = File(context.cacheDir, fileName).takeIf{ finalFile -> finalFile.exists() }?.let {
            try {
                ObjectInputStream(FileInputStream(it)).use { inputStream ->
                    inputStream.readObject() as? BrandConfigData
                }
            } catch(e: Exception) {
                null /* Must not have a valid config data object cached */
            }
        }

        // The comparison ignores case, so "crave" matches Brand.CRAVE.name.
        return cachedData ?: if (brandName.equals(Brand.CRAVE.name, true)) {
            val builder = GsonBuilder()
            builder.registerTypeAdapter(BrandConfigData::class.java, LanguageDeserializer())
            val json = builder.create()
            val configJson = ApplicationUtil.getAsset(context, "crave_config.json")
            json.fromJson(configJson, BrandConfigData::class.java)
        } else {
            null
        }
    }

    /**
     * Deletes an existing file so the write starts empty; otherwise it creates any missing parent
     * directories.
     */
    private fun verify(file: File?) {
        file.let {
            if (it != null && it.exists()) {
                it.delete()
            } else {
                it?.parentFile?.mkdirs()
            }
        }
    }
}
