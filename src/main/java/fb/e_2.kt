package fb

/** The cache signature made from one value: Glide's. */
typealias e_2 = com.bumptech.glide.signature.ObjectKey
