package app.work2

/**
 * Convenience method to map a [WorkSpec] to [WorkGenerationId].
 *
 * @return A [WorkGenerationId] object
 */
val WorkSpec.generationalId: WorkGenerationId
    get() = WorkGenerationId(id, generation)
