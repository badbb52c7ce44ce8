/*
 * Shows a list of Node objects as an indented, checkable tree in a RecyclerView. addData links
 * nodes to their parents by matching ids as strings, then flattens the tree depth-first into
 * mAllNodes, setting each node's level and default expansion. refreshVisible copies into mNodes
 * only the nodes whose ancestors are all expanded. A row click toggles expansion and rebuilds the
 * visible list. A checkbox click pushes the new state down the subtree, recomputes every ancestor
 * and then redraws all rows.
 */
package treelist;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvodex.oceanhome.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带勾选的树形列表：点行展开/收起下级，勾选一项时下级跟着勾选，上级也勾上；
 * 取消时下级一起取消，上级没有勾选的下级了也取消
 */
public class SimpleTreeRecyclerAdapter extends RecyclerView.Adapter<SimpleTreeRecyclerAdapter.TreeViewHolder> {

    private Context mContext;
    private int defaultExpandLevel;//小于此层级的节点默认展开
    private int iconExpand;
    private int iconNoExpand;
    /**
     * Rebuilt from scratch on every addData call, in depth-first order, with each parent followed
     * directly by its whole subtree.
     */
    private List<Node> mAllNodes = new ArrayList<>();//全部节点，父节点在子节点前
    private List<Node> mNodes = new ArrayList<>();//显示中的节点

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel, int iconExpand, int iconNoExpand) {
        this.mContext = context;
        this.defaultExpandLevel = defaultExpandLevel;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        addData(0, datas);
    }

    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    /**
     * 在index处加入节点，重新建树
     */
    public void addData(int index, List<Node> datas) {
        //先复制：调用方可能传入构造时的同一个list
        List<Node> nodes = new ArrayList<>(mAllNodes);
        // index counts positions in the current depth-first order, not among siblings; an index
        // beyond the list size makes ArrayList.addAll throw.
        nodes.addAll(index, new ArrayList<>(datas));
        Map<String, Node> idMap = new HashMap<>();
        for (Node node : nodes) {
            // Links are cleared first so a rebuild never keeps stale children. Ids are compared as
            // strings, so an Integer 5 and a String "5" match; when an id repeats, the later node
            // replaces the earlier one in the map and becomes the parent.
            node.parent = null;
            node.children.clear();
            idMap.put(String.valueOf(node.getId()), node);
        }
        List<Node> roots = new ArrayList<>();
        for (Node node : nodes) {
            // A node whose parent id matches no node, such as the root marker "0", becomes a root;
            // roots and children both keep their list order.
            Node parent = idMap.get(String.valueOf(node.getpId()));
            if (parent == null) {
                roots.add(node);
            } else {
                node.parent = parent;
                parent.children.add(node);
            }
        }
        mAllNodes.clear();
        for (Node root : roots) {
            addSorted(root, 0);
        }
        refreshVisible();
    }

    private void addSorted(Node node, int level) {
        node.level = level;
        // Every rebuild resets expansion: with defaultExpandLevel 1, roots (level 0) start open
        // and level-1 nodes start closed, so the roots and their children are shown.
        node.isExpand = level < defaultExpandLevel;
        mAllNodes.add(node);
        for (Object child : node.children) {
            addSorted((Node) child, level + 1);
        }
    }

    //只显示上级都展开的节点
    private void refreshVisible() {
        mNodes.clear();
        for (Node node : mAllNodes) {
            Node parent = node.parent;
            // Climbs until it meets a collapsed ancestor or passes the root; only reaching null
            // means every ancestor is expanded.
            while (parent != null && parent.isExpand) {
                parent = parent.parent;
            }
            if (parent == null) {
                mNodes.add(node);
            }
        }
        notifyDataSetChanged();
    }

    private void setChildrenChecked(Node node, boolean checked) {
        node.setChecked(checked);
        for (Object child : node.children) {
            setChildrenChecked((Node) child, checked);
        }
    }

    private void updateParentChecked(Node node) {
        Node parent = node.parent;
        while (parent != null) {
            boolean anyChecked = false;
            for (Object child : parent.children) {
                // A parent stays checked while any child is checked and is cleared once none are;
                // the walk goes on to the root because each level depends on the one below it.
                anyChecked = anyChecked || ((Node) child).isChecked();
            }
            parent.setChecked(anyChecked);
            parent = parent.parent;
        }
    }

    @Override
    public TreeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree, parent, false));
    }

    @Override
    public void onBindViewHolder(TreeViewHolder holder, int position) {
        final Node node = mNodes.get(position);
        //按层级缩进
        int indent = (int) (node.level * 30 * mContext.getResources().getDisplayMetrics().density);
        holder.itemView.setPadding(indent, holder.itemView.getPaddingTop(), holder.itemView.getPaddingRight(), holder.itemView.getPaddingBottom());
        if (node.children.isEmpty()) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout for leaf rows.
            holder.iv_icon_tree.setVisibility(View.INVISIBLE);
        } else {
            holder.iv_icon_tree.setVisibility(View.VISIBLE);
            holder.iv_icon_tree.setImageResource(node.isExpand ? iconExpand : iconNoExpand);
        }
        holder.tv_name_tree.setText(node.getName());
        holder.cb_check_tree.setChecked(node.isChecked());
        holder.cb_check_tree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the node's current state, sets the whole subtree to the new state,
                // then fixes the ancestors; a full refresh follows because many rows may change.
                setChildrenChecked(node, !node.isChecked());
                updateParentChecked(node);
                notifyDataSetChanged();
            }
        });
        //点行展开或收起
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Row clicks on leaves do nothing; expansion changes only which nodes are in
                // mNodes, never mAllNodes.
                if (!node.children.isEmpty()) {
                    node.isExpand = !node.isExpand;
                    refreshVisible();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }

    static class TreeViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_icon_tree;
        private CheckBox cb_check_tree;
        private TextView tv_name_tree;

        TreeViewHolder(View itemView) {
            super(itemView);
            iv_icon_tree = (ImageView) itemView.findViewById(R.id.iv_icon_tree);
            cb_check_tree = (CheckBox) itemView.findViewById(R.id.cb_check_tree);
            tv_name_tree = (TextView) itemView.findViewById(R.id.tv_name_tree);
        }
    }
}
