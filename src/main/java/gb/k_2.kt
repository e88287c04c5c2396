package gb

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** GsonBuilder: k is lenient parsing, a() builds the Gson. */
class k_2 {
    var k: Boolean = false

    fun a(): Gson = GsonBuilder().apply { if (k) setLenient() }.create()
}
