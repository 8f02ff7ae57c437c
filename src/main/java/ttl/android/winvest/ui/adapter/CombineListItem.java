/*
 * Empty abstract base type with no members; CombineFilterTagListItem extends it to share a common
 * type.
 */
package ttl.android.winvest.ui.adapter;

public abstract class CombineListItem {

}
