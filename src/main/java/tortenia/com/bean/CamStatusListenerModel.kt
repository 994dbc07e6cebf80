/*
 * Pairs an integer status code with a Message payload.
 */
package tortenia.com.bean

data class CamStatusListenerModel(
    val message: Message,
    val status: Int
)
