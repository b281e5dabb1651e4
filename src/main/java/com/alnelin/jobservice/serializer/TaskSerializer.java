package com.alnelin.jobservice.serializer;

import com.alnelin.jobservice.JobService;
import com.alnelin.jobservice.task.Progress;
import com.alnelin.jobservice.task.Task;

import java.util.List;

/**
 *  The implementation class of this interface is used to serialize the ongoing task and the progress.
 */
public interface TaskSerializer {



    /**
     * Initialize the serializer.
     *
     * @param service Job Service
     */
    void onCreate(JobService service);

    /**
     * Release the serializer's resources.
     */
    void onDestroy();

    /**
     * Serialize {@link Progress}
     *
     * @param progress Task's Progress
     * @return Whether the serialization is successful
     */
    boolean serializeProgress(Progress progress);

    /**
     * Serialize multi Task' Progress
     *
     * @param progresses Progresses
     * @return Whether the serialization is successful
     */
    boolean serializeProgresses(List<? extends Progress> progresses);

    /**
     * delete a progress from persistence.
     *
     * @param progress progress to delete
     * @return whether the deletion is successful
     */
    boolean deleteProgress(long progress);

    /**
     * Delete all {@link Progress} in the cache.
     *
     * @return whether the deletion is successful
     */
    boolean deleteProgresses();

    /**
     * Deserialize all Task' Progress.
     *
     * @return The recovered Progress List
     */
    List<? extends Progress> deserializeProgress();

    /**
     * Serialize one Task
     *
     * @param task Task to Serialize
     * @return Whether the serialization is successful
     */
    boolean serialize(Task task);


    /**
     * Serialize multi task
     *
     * @param tasks Task to Serialize
     * @return Whether the serialization is successful
     */
    boolean serialize(List<? extends Task> tasks);


    /**
     * Delete a Task from persistence.
     *
     * @return whether the deletion is successful
     */
    boolean deleteTask(long task);

    /**
     * Delete all Task from persistence.
     *
     * @return whether the deletion is successful
     */
    boolean deleteTasks();


    /**
     * Deserialize the Task.
     *
     * @return The recovered Task List.
     */
    List<? extends Task> deserializeTask();
}
