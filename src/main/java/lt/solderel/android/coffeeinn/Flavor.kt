/*
 * Lists the country builds; getFlavor always returns latvian, so its catch and null return are
 * never reached.
 */
package lt.solderel.android.coffeeinn

enum class Flavor
{
    lithuanian,
    latvian,
    estonian;

    companion object
    {
        fun getFlavor(): Flavor?
        {
            try
            {
                return valueOf("latvian")
            }
            catch(e: Exception)
            {
                e.printStackTrace()
            }

            return null
        }
    }
}
