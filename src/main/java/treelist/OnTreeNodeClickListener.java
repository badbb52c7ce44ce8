/*
 * Callback interface whose single method receives a Node and an int position.
 */
package treelist;

public interface OnTreeNodeClickListener {

    public void onClick(Node node, int position);

}
