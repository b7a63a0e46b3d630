package pl

/** How a number picker's value was changed: the number picker's own action kinds. */
typealias a_2 = picker.StepAction
