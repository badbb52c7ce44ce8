/*
 * A tree node keyed by a generic id and parent id, carrying a display name and a checked flag.
 * SimpleTreeRecyclerAdapter fills in the package-private level, expansion flag, parent link and
 * children list each time it rebuilds the tree.
 */
package treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * 树的一个节点：id、父节点id(根节点为"0")、显示的名字
 */
public class Node<T> {

    private T id;
    private T pId;
    private String name;
    private boolean isChecked;

    //以下由SimpleTreeRecyclerAdapter建树时设置
    int level;
    boolean isExpand;
    Node<T> parent;
    List<Node<T>> children = new ArrayList<>();

    public Node(T id, T pId, String name) {
        this.id = id;
        this.pId = pId;
        this.name = name;
    }

    public T getId() {
        return id;
    }

    T getpId() {
        return pId;
    }

    String getName() {
        return name;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
