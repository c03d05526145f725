// Stand-in for glide's RequestManagerTreeNode as WeakRefHolder names it (an R8 name): a fragment tree node's type.
package com.bumptech.glide.manager;

public interface n_2 {
}
