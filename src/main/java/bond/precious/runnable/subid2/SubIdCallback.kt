package bond.precious.runnable.subid2

import bond.precious.callback.PreciousCallback

/**
 * Callback used to inform creation success or failure of [MobilitySubscriber]
 */
interface SubIdCallback : PreciousCallback<MobilitySubscriber>
