package db

/** The lock ArchiveRepositoryHolder's single instance is created under. */
class HolderLock
