package com.valvania.cotask.base

/**
 * What a step of a task sees of the task running it.
 */
interface Task<Result, Progress> : InterfaceProvider<Progress>
