package locks

/** The lock SingletonRepository's single instance is created under. */
class RepositoryLock
