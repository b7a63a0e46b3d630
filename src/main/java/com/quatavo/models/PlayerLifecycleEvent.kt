package com.quatavo.models

/** The activity's lifecycle as the video pager's player takes it: started or stopped. */
sealed class PlayerLifecycleEvent {
    /** The activity started. */
    object Start : PlayerLifecycleEvent()

    /** The activity started while another tab than the shorts shows. */
    object StartStub : PlayerLifecycleEvent()

    /** The activity stopped; [isChangingConfigurations] when it is only being recreated. */
    data class Stop(val isChangingConfigurations: Boolean) : PlayerLifecycleEvent()
}
