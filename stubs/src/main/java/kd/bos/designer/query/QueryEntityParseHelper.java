// Stand-in of the host platform: builds the field tree of an entity.
package kd.bos.designer.query;

import kd.bos.dataentity.metadata.IDataEntityProperty;
import kd.bos.dataentity.metadata.IDataEntityType;
import kd.bos.entity.property.BasedataProp;
import kd.bos.entity.property.EntryProp;
import kd.bos.entity.tree.TreeNode;

public class QueryEntityParseHelper {

    public static TreeNode buildBillTreeNodes(QueryEntityTreeBuildParameter parameter, boolean flag, String suffix) {
        IDataEntityType type = parameter.getEntityType();
        TreeNode root = new TreeNode(null, type.getName(), type.getName());
        addChildren(root, type, parameter.isIncludePKField(), suffix);
        return root;
    }

    private static void addChildren(TreeNode node, IDataEntityType type, boolean includePK, String suffix) {
        for (IDataEntityProperty prop : type.getProperties()) {
            if (!includePK && "id".equals(prop.getName())) {
                continue;
            }
            String id = node.getId() + "." + prop.getName() + (prop instanceof BasedataProp ? suffix : "");
            TreeNode child = new TreeNode(node.getId(), id, prop.getDisplayName().getLocaleValue());
            node.getChildren().add(child);
            if (prop instanceof EntryProp) {
                addChildren(child, ((EntryProp) prop).getDynamicCollectionItemPropertyType(), includePK, suffix);
            }
        }
    }
}
