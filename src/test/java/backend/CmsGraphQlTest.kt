package backend

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class CmsGraphQlTest {

    private val server = BackendStandIn.start()
    private val client = StandInClient(server.baseUrl)

    @After
    fun stop() = server.stop()

    private fun query(text: String, language: String) = client.json("POST", "/graphql",
        """{"query": ${com.google.gson.JsonPrimitive(text)}, "variables": {"language": "$language"}}""").asJsonObject["data"].asJsonObject

    @Test
    fun screenRowsAreTheCatalogueRotatorsInTheAskedLanguage() {
        val doc = "query screen(\$language: Language!) @uaContext(language: \$language) { screen(id: \"home\") { title collections { __typename " +
            "... on Rotator { title collection { page { items { ... on AxisMedia { title } } } } } } } }"

        val rows = query(doc, "FRENCH")["screen"].asJsonObject["collections"].asJsonArray.map { it.asJsonObject }

        assertEquals(listOf("En vedette", "Séries", "Films"), rows.map { it["title"].asString })
        assertEquals(listOf("Lumières du port", "Heures de bureau"),
            rows[1]["collection"].asJsonObject["page"].asJsonObject["items"].asJsonArray.map { it.asJsonObject["title"].asString })
        assertEquals("Home", query(doc, "ENGLISH")["screen"].asJsonObject["title"].asString)
    }

    @Test
    fun searchFindsTheMediasHoldingEveryWordAsked() {
        val doc = "query search(\$language: Language!, \$q: String!) @uaContext(language: \$language) { searchMedia(titleMatches: \$q) { page { items { ... on AxisMedia { axisId } } } } }"
        fun search(words: String) = client.json("POST", "/graphql",
            """{"query": ${com.google.gson.JsonPrimitive(doc)}, "variables": {"language": "ENGLISH", "q": "$words"}}""")
            .asJsonObject["data"].asJsonObject["searchMedia"].asJsonObject["page"].asJsonObject["items"].asJsonArray.map { it.asJsonObject["axisId"].asInt }

        assertEquals(listOf(1100, 2100), search("drama"))
        assertEquals(listOf(2100), search("drama north"))
        assertEquals(emptyList<Int>(), search("western"))
    }
}
