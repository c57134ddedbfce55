package unnamed

/** Other names the app gives to the adapter library's row holder and adapter. */
typealias ItemViewHolder = BaseViewHolder

typealias BaseRecyclerAdapter<T, VH> = ItemAdapter<T, VH>
